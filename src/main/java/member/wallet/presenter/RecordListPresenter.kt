/*
 * Loads paged record lists for a RecordListView through two service calls, one without a member
 * and one for a given member, both sharing one page counter. Each refresh bumps a generation
 * counter, so responses from requests started before the refresh are dropped.
 */
package member.wallet.presenter

import app.wallet.RecordListView
import app.wallet.RecordLoader
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class RecordListPresenter(mView: RecordListView) :
        RecordLoader {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()
    private var page = 1
    private var generation = 0
    override fun loadRecords(memberId: String?, need_clean: Boolean) {
        if (need_clean) {
            generation++
            page = 1
        }
        // Example: a request captured at generation 3 returns after a refresh moved generation to
        // 4, so it neither updates the view nor advances page.
        val requestGeneration = generation
        repository.getIncomeList(page, 0, true) { r, records ->
            if (requestGeneration != generation) return@getIncomeList
            view.showRecordList(r, need_clean, records)
            // A failed or empty page leaves page unchanged, so the next call retries it.
            if (r && records?.isNotEmpty() == true) {
                page++
            }
        }
    }

    override fun loadMoreRecords(memberId: String?, need_clean: Boolean) {
        if (need_clean) {
            generation++
            page = 1
        }
        val requestGeneration = generation
        // This call uses page too, so mixing it with loadRecords continues one shared counter.
        repository.getMemberIncome(page, memberId, true) { r, records ->
            if (requestGeneration != generation) return@getMemberIncome
            view.showRecordList(r, need_clean, records)
            if (r && records?.isNotEmpty() == true) {
                page++
            }
        }
    }
}
