/*
 * Tests the Play-store coin page at /pay/buy_rose, with BillingSdkPayService.store swapped for
 * scripted stores and the server calls answered by openCoinPage. When the store does not connect,
 * no product list or order request must be made. Otherwise a tap on a product orders on the server
 * and launches the store purchase. The server then checks it, the store consumes it, and the
 * result page opens. tearDown restores PlayStore because store is shared by every test.
 */
package com.cydanix.pay.api.ui.rose

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.R
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** I1: coins from /pay/buy_rose go through the store; only the server's check of a purchase pays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class BuyRoseFragmentNewTest {
    @get:Rule val run = AppRun()

    /** A store that sells coin_100 at $0.99 and completes its purchase. */
    private object PayingStore : BillingSdkPayService.Store {
        // Tokens of consumed purchases, so a test can see the store was told to consume tok.
        val consumed = mutableListOf<String?>()
        override fun connect(onResult: (Boolean) -> Unit) = onResult(true)
        override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
            onResult(BillingResponseCode.OK, mapOf("coin_100" to BillingProduct().apply { product_id = "coin_100"; price = "$0.99" }))
        override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
            onResult(BillingResponseCode.OK, LocalPurchase().apply { orderId = "GPA.1"; sku = product.product_id; token = "tok" })
        override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
        override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) { consumed += purchase.token; onResult(BillingResponseCode.OK) }
    }

    private fun openCoinPage() {
        run.answer = { call ->
            when {
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{}}"""
                call.path.endsWith("products/v6/list") ->
                    """{"code":0,"data":{"coin_count":500,"products":[{"id":"coin_100","price":"0.99","sku_count":100}]}}"""
                call.path.endsWith("pays/v6/google_pay") -> """{"code":0,"data":{"product_id":"coin_100","out_trade_no":"T1"}}"""
                // The check answer reports an owned, successful purchase; unlisted paths get null.
                call.path.endsWith("google_pay_result") -> """{"code":0,"data":{"is_owner":1,"pay_success":1,"purchaseState":0}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/pay/buy_rose").build()
        run.waitFor("the coin page") { run.current() is BuyRoseFragmentNew }
    }

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.PlayStore }

    @Test
    fun withoutAStoreTheStoreAnswersAndNothingIsOrdered() {
        // Keeps the real PlayStore, whose connect the test expects to answer false here.
        val play = BillingSdkPayService.store
        var answer: Boolean? = null
        // Delegates everything to the real store and only records connect's answer before passing
        // it on.
        BillingSdkPayService.store = object : BillingSdkPayService.Store by play {
            override fun connect(onResult: (Boolean) -> Unit) = play.connect { answer = it; onResult(it) }
        }
        openCoinPage()
        run.waitFor("the store's answer") { answer != null }
        // Lets any request the page would make after the answer go out before the requests are
        // checked.
        run.idle()
        assertEquals(false, answer)
        assertTrue(run.requests.toString(), run.requests.none { it.path.contains("products/v6/list") || it.path.contains("google_pay") })
    }

    @Test
    fun aPurchaseIsOrderedCheckedConsumedAndShown() {
        BillingSdkPayService.store = PayingStore
        openCoinPage()
        val list = (run.current() as BuyRoseFragmentNew).requireView().findViewById<RecyclerView>(R.id.l)
        run.waitFor("the products") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("500", (run.current() as BuyRoseFragmentNew).requireView().findViewById<TextView>(R.id.q).text.toString())
        run.screenshot("buy_coins")
        run.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.roseItemRootLayout))
        val order = run.awaitRequest("pays/v6/google_pay")
        // The body is form-encoded, so the store's "$0.99" price appears as pay_price=%240.99.
        assertTrue(order.body, order.body.contains("product_id=coin_100") && order.body.contains("pay_price=%240.99"))
        val check = run.awaitRequest("google_pay_result")
        // The check pairs the server's order number T1 with the store's purchase token.
        assertTrue(check.body, check.body.contains("out_trade_no=T1") && check.body.contains("google_pay_token=tok"))
        // Consumption is reported to the server and also done on the store, which recorded tok.
        run.awaitRequest("google_pay_consume")
        assertTrue(PayingStore.consumed.contains("tok"))
        run.waitFor("the result page") { run.current() is BuyRoseResultFragment }
        val result = run.current()!!.requireView()
        // The result page shows the 100 coins that the list gives as coin_100's sku_count.
        assertEquals("100", result.findViewById<TextView>(R.id.c).text.toString())
        run.screenshot("buy_coins_result")
        run.tap(result.findViewById(R.id.e))
        run.waitFor("the coin page again") { run.current() is BuyRoseFragmentNew }
        val page = run.current() as BuyRoseFragmentNew
        // Tapping view b on the coin page is expected to open BuyRoseExitRecoverDialog as a child
        // fragment; its give-up button must then leave the page.
        run.tap(page.requireView().findViewById(R.id.b))
        val leave = page.childFragmentManager.fragments.filterIsInstance<BuyRoseExitRecoverDialog>().single().requireView()
        run.screenshot("buy_coins_leave", leave.rootView)
        run.tap(leave.findViewById(R.id.btnGiveUp))
        run.waitFor("the coin page to go") { run.current() !is BuyRoseFragmentNew }
    }

    @Test
    fun aPurchaseGoesThroughWhenTheHomesRetryEndsOnTheCoinPage() {
        // One store connection for the app, as Play's; the home's look for unfinished purchases is answered late.
        var up = false
        var late: (() -> Unit)? = null
        BillingSdkPayService.store = object : BillingSdkPayService.Store by PayingStore {
            // up models one connection for the whole app: disconnect closes it for everyone, and
            // launchPurchase below fails with SERVICE_DISCONNECTED while it is closed.
            override fun connect(onResult: (Boolean) -> Unit) { up = true; onResult(true) }
            override fun disconnect() { up = false }
            // The first purchase lookup is held in late instead of being answered; later lookups
            // answer at once.
            override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) =
                if (late == null) late = { onResult(emptyList()) } else onResult(emptyList())
            override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
                if (up) PayingStore.launchPurchase(activity, product, onResult) else onResult(BillingResponseCode.SERVICE_DISCONNECTED, null)
        }
        openCoinPage()
        val list = (run.current() as BuyRoseFragmentNew).requireView().findViewById<RecyclerView>(R.id.l)
        run.waitFor("the products") { list.findViewHolderForAdapterPosition(0) != null }
        // Answers the held lookup only after the coin page has its products, and the following tap
        // must still reach the server check.
        late!!()
        run.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.roseItemRootLayout))
        run.awaitRequest("google_pay_result")
    }
}
