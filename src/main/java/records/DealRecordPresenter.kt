/*
 * Fetches pages of deal records through BillingRepository and hands each page to DealRecordView.
 * Calling refresh means showing the loading state and then loading page 1.
 */
package records

import app.ids.BuyRoseRouter
import app.pay.api.BillingRepository
import pay.records.mvp.DealRecordPresenter as DealPresenter
import pay.records.mvp.DealRecordView

class DealRecordPresenter(
    var view: DealRecordView?,
    val repository: BillingRepository?
) : DealPresenter {

    private val tag: String = DealRecordPresenter::class.java.simpleName

    override fun loadPage(page: Int) {
        BuyRoseRouter.payLogger.info(tag, "getList:: page=$page")
        repository?.getDealRecords(page) { isSuccess, msg, list ->
            view?.showList(list, msg, page)
            view?.hideLoading()
            // Page 1 ends the refresh animation; pages 2 and up end the load-more footer instead.
            if (page == 1) {
                view?.finishRefresh()
            } else {
                view?.finishLoadMore()
            }
        }
    }

    override fun refresh() {
        view?.showLoading()
        loadPage(1)
    }

    /**
     * Call this when the view goes away, so that late repository callbacks do not touch it.
     */
    override fun release() {
        view = null
    }
}
