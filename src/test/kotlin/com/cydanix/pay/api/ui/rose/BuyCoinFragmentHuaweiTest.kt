/*
 * Runs the Huawei coin page end to end on a stub IapClient with answered server calls. buyCoin100
 * installs the client, scripts the list, order and check answers, opens the page by route and taps
 * the single product row. With a client it then waits for the order and posts the purchase panel's
 * activity result on the event bus. After that it idles the looper a second so the result is read.
 * A passing check must be followed by a second product list load, while a declined check must not;
 * with no client, no order is sent at all.
 */
package com.cydanix.pay.api.ui.rose

import android.content.Intent
import android.os.Looper
import android.view.View
import app.event.EventBusHelper
import app.router2.Router
import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import com.cydanix.R
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.*
import com.huawei.hms.support.api.client.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.net.URLDecoder
import java.time.Duration

/** Job I2: Huawei coins - server products, a server order, and only the server's check of the purchase pays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class BuyCoinFragmentHuaweiTest {
    @get:Rule val run = AppRun()

    /** HMS ready on the device; the purchase panel (as the test posts its result) completes coin_100. */
    private object PayingHms : IapClient {
        // Returns a task already failed with ORDER_STATE_FAILED, used for the product and
        // owned-purchase queries, so products come only from the server's list.
        private fun <T> no(): Task<T> = Task.forException(IapApiException(Status(OrderStatusCode.ORDER_STATE_FAILED)))
        override fun isEnvReady() = Task.forResult(IsEnvReadyResult(OrderStatusCode.ORDER_STATE_SUCCESS, "c"))
        override fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult> = no()
        override fun createPurchaseIntent(req: PurchaseIntentReq) = Task.forResult(PurchaseIntentResult(Status(0)))
        override fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> = no()
        // Whatever intent the page passes in, it gets back coin_100's purchase data and the
        // signature SIG, which the check request must carry exactly.
        override fun parsePurchaseResultInfoFromIntent(data: Intent?) = PurchaseResultInfo(0, "{\"productId\":\"coin_100\"}", "SIG")
        override fun enablePendingPurchase(): Task<Void> = Task.forResult(null)
    }

    /**
     * Bodies are URL-decoded so assertions can match their JSON and key=value text as plain
     * strings.
     */
    private fun calls(part: String) = run.requests.filter { it.path.contains(part) }.map { URLDecoder.decode(it.body, "UTF-8") }

    /** [check] answers the server's check of the purchase (by default it passes). */
    private fun buyCoin100(hms: IapClient?, check: String? = null) {
        // Iap.setClient(null) is how the no-HMS test runs the page with no client at all.
        Iap.setClient(hms)
        // Unlisted paths get null, and so does the check when no check answer is given.
        run.answer = { call ->
            when {
                // One product, coin_100 at 0.99 for 100 coins, plus a coin_count of 500 that the
                // page must show.
                call.path.endsWith("products/v6/list") -> """{"code":0,"data":{"coin_count":500,"products":[{"id":"coin_100","price":"0.99","sku_count":100}]}}"""
                call.path.endsWith("huawei_pay") -> """{"code":0,"data":{"out_trade_no":"T1","product_id":"coin_100"}}"""
                call.path.endsWith("huawei_pay_result") -> check
                else -> null
            }
        }
        run.start()
        Router.route("/pay/buy_coin/native/huawei").build()
        run.waitFor("the Huawei coin page") { run.current() is BuyCoinFragmentHuawei }
        val fragment = run.current() as BuyCoinFragmentHuawei
        val list = fragment.binding!!.l
        run.waitFor("the products") { list.adapter!!.itemCount == 1 }
        assertEquals("500", fragment.binding!!.q.text.toString())
        val row = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.roseItemRootLayout) }
        // Waits until the row is shown and has a width, so the tap lands on a laid-out view.
        run.waitFor("the product's row") { row()!!.run { isShown && width > 0 } }
        run.screenshot("huawei_coins")
        run.tap(row()!!)
        // Without a client no order is awaited; the no-HMS test then checks that none was sent.
        if (hms == null) return
        run.awaitRequest("huawei_pay")
        // Posts the result the purchase panel would return: request code 6002 with result code -1,
        // the value of Activity.RESULT_OK.
        EventBusHelper.post(OnMainActivityResultEvent(6002, -1, Intent()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pay result is read a second later
        // With a scripted check answer the caller does its own waiting.
        if (check != null) return
        // A passing check reloads the product list, so two list calls show the balance was
        // refreshed after paying.
        run.waitFor("the check and the new list") { calls("huawei_pay_result").isNotEmpty() && calls("products/v6/list").size == 2 }
    }

    @After
    fun tearDown() = Iap.setClient(null)

    @Test
    fun aPurchaseGoesThroughTheServersOrderAndCheck() {
        buyCoin100(PayingHms)
        val order = calls("huawei_pay").first()
        // The order carries the product, the server's price and the fixed config_method 15 and
        // config_func 58 values that the page sends.
        assertTrue(order, order.contains("\"product_id\":\"coin_100\"") && order.contains("\"pay_price\":\"0.99\"") &&
            order.contains("\"config_method\":\"15\"") && order.contains("\"config_func\":\"58\""))
        val check = calls("huawei_pay_result").single()
        // The check forwards the purchase data and signature from the client's result unchanged.
        assertTrue(check, check.contains("in_app_purchase_data={\"productId\":\"coin_100\"}") && check.contains("in_app_purchase_data_signature=SIG"))
    }

    /** The server declines the purchase's check: the page lets go of its spinner and loads no new balance. */
    @Test
    fun aDeclinedCheckEndsThePagesWait() {
        buyCoin100(PayingHms, check = """{"code":1,"error":"declined","data":null}""")
        val page = run.current() as BuyCoinFragmentHuawei
        // Polls on the captured page, because the check and the spinner going away both happen
        // after buyCoin100 has returned.
        run.waitFor("the check and the spinner gone") { calls("huawei_pay_result").isNotEmpty() && !page.binding!!.m.isShown }
        // Only the first list load happened, so a declined check does not refresh the balance.
        assertEquals(1, calls("products/v6/list").size)
    }

    @Test
    fun withoutHmsNoOrderIsMadeAndNothingIsChecked() {
        buyCoin100(null)
        // Gives any late order time to be sent before the recorded requests are inspected.
        Thread.sleep(500)
        run.idle()
        assertTrue(run.requests.toString(), calls("huawei_pay").isEmpty())
    }
}
