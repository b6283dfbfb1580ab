/*
 * Covers the H5 cashier in two tests. The first opens the VIP page, taps + once the balance is
 * bound, and checks that the dialog's WebView loaded the cashier page. It then calls the page's Mi
 * bridge as the page script would. That call must run the store purchase and the server check,
 * then call onPaySuccessFunction() back in the page. The second opens /pay/buy_rose as
 * BuyRoseH5Fragment and starts a result-page load with status=0 on its WebView client. It expects
 * a PayFailDialogFragment listing the server's two feedback options, and that fragment must close
 * once an option is tapped.
 */
package com.cydanix.pay.api.ui.rose

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.ui.WebContentFragment
import com.cydanix.pay.api.ui.fail.PayFailDialogFragment
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.R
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
import java.time.Duration

/** I3: the VIP page's "+" opens the H5 cashier; the page pays through its bridge and hears the result; a failed payment asks why. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class H5CashierTest {
    @get:Rule val run = AppRun()

    /**
     * Prices whatever ids it is asked for at $0.99 and completes any purchase with token tok.
     */
    private object PayingStore : BillingSdkPayService.Store {
        override fun connect(onResult: (Boolean) -> Unit) = onResult(true)
        override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
            onResult(BillingResponseCode.OK, productIds.associateWith { BillingProduct().apply { product_id = it; price = "$0.99" } })
        override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
            onResult(BillingResponseCode.OK, LocalPurchase().apply { orderId = "GPA.1"; sku = product.product_id; token = "tok" })
        override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
        override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) = onResult(BillingResponseCode.OK)
    }

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.PlayStore }

    @Test
    fun theCashierPaysThroughItsBridge() {
        BillingSdkPayService.store = PayingStore
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                // The balance of 20 is what the VIP page binds before its + takes taps.
                call.path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":20,"total_score":0}}"""
                call.path.endsWith("products/v6/list") ->
                    """{"code":0,"data":{"coin_count":20,"products":[{"id":"coin_100","price":"0.99","sku_count":100}]}}"""
                call.path.endsWith("pays/v6/google_pay") -> """{"code":0,"data":{"product_id":"coin_100","out_trade_no":"T1"}}"""
                call.path.endsWith("google_pay_result") -> """{"code":0,"data":{"is_owner":1,"pay_success":1,"purchaseState":0}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/member/vip/info").build()
        run.waitFor("the VIP page") { run.current()?.javaClass?.simpleName == "VipInfoV2Fragment" }
        // The "+" takes its tap once the page has bound the coin balance that the server sent.
        val add = { run.current()!!.requireView().findViewById<View>(R.id.iv_add) }
        run.waitFor("the coin balance") { add().hasOnClickListeners() }
        run.tap(add())
        // A local function, so each wait reads the fragment list again instead of holding a stale
        // result.
        fun cashier() = run.activity.supportFragmentManager.fragments.filterIsInstance<BuyRoseDialogH5Fragment>().firstOrNull()
        run.waitFor("the H5 cashier") { cashier()?.view != null }
        val web = cashier()!!.requireView().findViewById<WebView>(R.id.webView)
        // Robolectric's shadow records the last URL loaded, and that URL must end with the cashier
        // page's path.
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.endsWith("/freeLiveServer/inSide_half/index.html"))
        run.screenshot("h5_cashier", cashier()!!.dialog!!.window!!.decorView)
        // The object registered under the name "Mi" is fetched from the shadow and called
        // directly, as the page script would call it.
        val bridge = shadowOf(web).getJavascriptInterface("Mi") as MiJavascriptInterface
        // Navigating to /google/start/pay with product_id starts the store purchase for coin_100.
        bridge.navigate("/google/start/pay?product_id=coin_100")
        run.awaitRequest("google_pay_result")
        // The shadow keeps the last script evaluated, and the success callback must be the final
        // one.
        run.waitFor("the page told of the payment") { shadowOf(web).lastEvaluatedJavascript == "onPaySuccessFunction()" }
    }

    @Test
    fun aFailedPaymentAsksWhyAndAChoiceCloses() {
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                call.path.endsWith("check_pay_order_feedback") -> """{"code":0,"data":{"need_feedback":true,
                    "feedback_option":[{"option":"Card declined"},{"option":"Changed my mind"}]}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/pay/buy_rose").build()
        run.waitFor("the H5 cashier page") { run.current() is BuyRoseH5Fragment }
        // The cashier page is a WebContentFragment nested in BuyRoseH5Fragment. The client's
        // onPageStarted is then called with a result-page URL whose status=0 the page reads as a
        // failed payment.
        val web = run.current()!!.childFragmentManager.fragments.filterIsInstance<WebContentFragment>().single().getWebView()!!
        // The third-party payment ends on the cashier's result page, which reports a failure.
        shadowOf(web).webViewClient.onPageStarted(web,
            "https://h5.pay-site.example/webview/page/social/view/freeLiveServer/result/index.html?order=1&status=0", null)
        fun asking() = all(run.activity.supportFragmentManager).filterIsInstance<PayFailDialogFragment>().firstOrNull()
        run.waitFor("the question why") { asking()?.view != null }
        val list = asking()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list lays its rows out on the next frame.
        run.waitFor("the options") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(1) != null }
        // Two rows, one for each feedback option in the server's answer.
        assertEquals(2, list.adapter!!.itemCount)
        run.screenshot("pay_fail_feedback", asking()!!.requireDialog().window!!.decorView)
        run.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // Tapping the second option closes the dialog, so asking() returns null.
        run.waitFor("the question to close") { asking() == null }
    }

    /**
     * Collects fragments recursively through the child managers of added fragments, since the
     * failure dialog may be shown from a nested fragment manager.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
}
