/*
 * Opens the VIP page, waits for its + to take taps, and opens the coin dialog. Product list calls
 * fail with code 500 until retried is set, so the dialog first shows Retry and no rows. Setting
 * the flag before tapping Retry means the reload gets coin_100, and its row must then appear. The
 * store stub connects and prices coin_100, so only the server's answer decides whether products
 * appear.
 */
package com.cydanix.pay.api.ui.rose

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.R
import com.cydanix.member.info.frament.VipInfoV2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The coin dialog (from the VIP page's +) whose products failed to load: its Retry loads them again and they show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CoinDialogRetryTest {
    @get:Rule val run = AppRun()

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.PlayStore }

    /** Whether Retry was tapped: the server lists the products only from then on. */
    @Volatile private var retried = false

    /**
     * Lists the dialog fragments on the activity's own fragment manager.
     */
    private fun dialogs() = run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun retryLoadsTheProductsAgain() {
        BillingSdkPayService.store = object : BillingSdkPayService.Store {
            override fun connect(onResult: (Boolean) -> Unit) = onResult(true)
            override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
                onResult(BillingResponseCode.OK, mapOf("coin_100" to BillingProduct().apply { product_id = "coin_100"; price = "$0.99" }))
            // Purchases are never launched in this test, so the callback is never called.
            override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) = Unit
            override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
            override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) = onResult(BillingResponseCode.OK)
        }
        run.answer = { call ->
            when {
                // A VIP config and a balance let the page bind its + button; check_auth gets an
                // empty success.
                call.path.endsWith("asset/vip_config") -> """{"code":0,"data":{"current_vip2":{"vip_level":1,"unlocked":true},"vip2_benefits":[{"vip_level_info":{"vip_level":0}},{"vip_level_info":{"vip_level":1}}]}}"""
                call.path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":500}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{}}"""
                // Loads before Retry fail; the one after it lists a product.
                call.path.endsWith("products/v6/list") ->
                    if (!retried) """{"code":500,"error":"busy","data":null}"""
                    else """{"code":0,"data":{"coin_count":500,"products":[{"id":"coin_100","price":"0.99","sku_count":100}]}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/account/vip/buy").build()
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        val plus = run.current()!!.requireView().findViewById<View>(R.id.iv_add)
        // The + gets its click listener only after the balance is bound, so an earlier tap would
        // do nothing.
        run.waitFor("the coin balance") { plus.hasOnClickListeners() }
        run.tap(plus)
        run.waitFor("the coin dialog") { dialogs().any { it is BuyRoseDialogFragmentNew } }
        val dialog = dialogs().first { it is BuyRoseDialogFragmentNew }.requireView()
        // Waits for the first, failing, list call so the dialog is in its Retry state.
        run.awaitRequest("products/v6/list")
        val products = dialog.findViewById<RecyclerView>(R.id.productRecyclerView)
        val retry = dialog.findViewById<TextView>(R.id.reloadButton)
        assertEquals(run.activity.getString(R.string.retry), retry.text.toString())
        run.screenshot("coin-dialog-retry", dialog.rootView)
        // No row exists while the only load has failed.
        assertEquals(null, products.findViewHolderForAdapterPosition(0))
        // retried is volatile and set before the tap, so the reload that the tap starts is
        // answered with the product list.
        retried = true
        run.tap(retry)
        run.waitFor("the products after Retry") { products.findViewHolderForAdapterPosition(0) != null }
    }
}
