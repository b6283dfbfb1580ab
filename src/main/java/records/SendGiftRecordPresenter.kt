/*
 * Requests sent-gift records from BillingRepository page by page and forwards them to
 * SendGiftView. refresh shows loading and then fetches page 1.
 */
package records

import app.ids.BuyRoseRouter
import app.pay.api.BillingRepository
import pay.records.mvp.SendGiftPresenter
import pay.records.mvp.SendGiftView

class SendGiftRecordPresenter(
    var view: SendGiftView?,
    val repository: BillingRepository?
) : SendGiftPresenter {

    private val tag: String = SendGiftRecordPresenter::class.java.simpleName

    override fun loadPage(page: Int) {
        BuyRoseRouter.payLogger.info(tag, "getList:: page=$page")
        repository?.getSendGiftRecords(page) { isSuccess, msg, list ->
            view?.showList(list, msg, page)
            view?.hideLoading()
            // Page 1 counts as a refresh; any other page counts as loading more.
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
     * Releasing breaks the link to the view, so results that arrive later are dropped.
     */
    override fun release() {
        view = null
    }
}
