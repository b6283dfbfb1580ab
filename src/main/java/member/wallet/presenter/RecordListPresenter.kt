package member.wallet.presenter

import app.wallet.RecordListView
import app.wallet.RecordLoader
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class RecordListPresenter(mView: RecordListView) :
        RecordLoader {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()
    /**
     * Shared by loadRecords and loadMoreRecords; need_clean resets it to 1, so pass it when
     * switching between them.
     */
    private var page = 1
    override fun loadRecords(memberId: String?, need_clean: Boolean) {
        if (need_clean) {
            page = 1
        }
        repository.getIncomeList(page, 0, true) { r, records ->
            view.showRecordList(r, need_clean, records)
            // Failed or empty pages leave page unchanged, so the next call requests it again.
            if (r && records?.isNotEmpty() == true) {
                page++
            }
        }
    }

    override fun loadMoreRecords(memberId: String?, need_clean: Boolean) {
        if (need_clean) {
            page = 1
        }
        repository.getMemberIncome(page, memberId, true) { r, records ->
            view.showRecordList(r, need_clean, records)
            if (r && records?.isNotEmpty() == true) {
                page++
            }
        }
    }
}
