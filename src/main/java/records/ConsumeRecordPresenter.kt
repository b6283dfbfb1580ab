/*
 * Loads consume records one page at a time from BillingRepository and passes each result to
 * ConsumeRecordView. refresh shows the loading state and restarts at page 1. The page number
 * decides whether the view ends a pull-to-refresh or a load-more.
 */
package records

import app.ids.BuyRoseRouter
import app.pay.api.BillingRepository
import pay.records.mvp.ConsumeRecordPresenter as ConsumePresenter
import pay.records.mvp.ConsumeRecordView

class ConsumeRecordPresenter(
    var view: ConsumeRecordView?,
    val repository: BillingRepository?
) : ConsumePresenter {

    private val tag: String = ConsumeRecordPresenter::class.java.simpleName

    override fun loadPage(page: Int) {
        BuyRoseRouter.payLogger.info(tag, "getList:: page=$page")
        // If repository is null, no request is sent and this callback never runs.
        repository?.getConsumeRecords(page) { isSuccess, msg,  list ->
            view?.showList(list, msg, page)
            view?.hideLoading()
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

    override fun release() {
        // Once the view is dropped, any callback still pending finds a null view and updates
        // nothing.
        view = null
    }
}
