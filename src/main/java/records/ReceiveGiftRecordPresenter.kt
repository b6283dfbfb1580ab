/*
 * Fetches received-gift records from BillingRepository one page at a time and shows them in
 * ReceiveGiftView. refresh starts again from page 1.
 */
package records

import app.ids.BuyRoseRouter
import app.pay.api.BillingRepository
import pay.records.mvp.ReceiveGiftPresenter
import pay.records.mvp.ReceiveGiftView

class ReceiveGiftRecordPresenter(
    var view: ReceiveGiftView?,
    val repository: BillingRepository?
) : ReceiveGiftPresenter {

    private val tag: String = ReceiveGiftRecordPresenter::class.java.simpleName

    override fun loadPage(page: Int) {
        BuyRoseRouter.payLogger.info(tag, "getList:: page=$page")
        // The list and message go to the view whatever isSuccess is, so the view must cope with
        // failed or empty results.
        repository?.getReceiveGiftRecords(page) { isSuccess, msg, list ->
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

    /**
     * Clearing view makes every later view?. call in pending callbacks a no-op.
     */
    override fun release() {
        view = null
    }
}
