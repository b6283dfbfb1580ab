/*
 * Pages through crash records from the wallet service for a CrashHistoryView, keeping the next
 * page number in this presenter between calls.
 */
package member.wallet.presenter

import app.wallet.CrashHistoryView
import app.wallet.RefreshCallback
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class CrashHistoryPresenter(mView: CrashHistoryView) :
        RefreshCallback {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()
    private var page = 1

    override fun loadData(need_clean: Boolean) {
        if (need_clean) {
            page = 1
        }
        // The view sees every result, failures included; page advances only on a successful
        // non-empty page, so a failed or empty load asks for the same page next time.
        repository.getCrashRecords(page) { r, crashHistoryList ->
            view.showCrashHistoryList(r, need_clean, crashHistoryList)
            if (r && crashHistoryList?.isNotEmpty() == true) {
                page++
            }
        }
    }
}
