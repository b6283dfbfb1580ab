/*
 * Tests DealRecordPresenter without Android. The repository is a dynamic proxy that records each
 * requested page and keeps its reply callback. The view appends one word per call. A test
 * therefore replies by hand and compares the whole event list in order.
 */
package records

import app.pay.api.BillingRepository
import com.cydanix.pay.api.bean.DealRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import pay.records.mvp.DealRecordView
import java.lang.reflect.Proxy

/** I5: the deal-record page loads pages through the billing repository and ends refresh or load-more. */
class DealRecordPresenterTest {

    private val events = mutableListOf<String>()
    private var pending: ((Boolean, String?, List<DealRecord>?) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    private val repository = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(BillingRepository::class.java)
    ) { _, method, args ->
        if (method.name == "getDealRecords") {
            // args[0] is the page and args[1] the reply callback. Only the latest callback is
            // kept, so each test replies before making the next request.
            events += "request page ${args[0]}"
            pending = args[1] as (Boolean, String?, List<DealRecord>?) -> Unit
        }
        // Every repository call returns null, so only methods with no result can be used through
        // this proxy.
        null
    } as BillingRepository

    private val view = object : DealRecordView {
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "hide" }
        override fun finishRefresh() { events += "refreshed" }
        override fun finishLoadMore() { events += "loaded more" }
        override fun showList(products: List<DealRecord>?, error: String?, page: Int) {
            events += "list ${products?.size} $error $page"
        }
        override fun showEmpty(isEmpty: Boolean, error: String?) { events += "empty" }
    }

    @Test
    fun refreshLoadsPageOneAndLaterPagesEndLoadMore() {
        val presenter = DealRecordPresenter(view, repository)
        presenter.refresh()
        pending!!(true, null, listOf(DealRecord(), DealRecord()))
        presenter.loadPage(2)
        pending!!(false, "server down", null)

        // Refresh shows loading, asks for page 1 and ends with refreshed. loadPage(2) shows no
        // loading and ends with loaded more, even when its reply is an error with no list.
        assertEquals(
            listOf(
                "loading", "request page 1", "list 2 null 1", "hide", "refreshed",
                "request page 2", "list null server down 2", "hide", "loaded more"
            ),
            events
        )
    }

    @Test
    fun aReplyAfterReleaseReachesNoView() {
        val presenter = DealRecordPresenter(view, repository)
        presenter.loadPage(1)
        presenter.release()
        pending!!(true, null, listOf(DealRecord()))

        // After release the reply is dropped and not even hide reaches the view; loadPage itself
        // shows no loading.
        assertEquals(listOf("request page 1"), events)
    }
}
