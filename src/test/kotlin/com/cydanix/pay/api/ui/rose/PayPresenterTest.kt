package com.cydanix.pay.api.ui.rose

import android.app.Activity
import app.pay.api.BillingRepository
import app.pay.sku.SkuPopType
import app.router2.Router
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.bean.ProductWrapper
import com.google.firebase.FirebaseApp
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** I1: buying coins goes store -> server check; only a server-confirmed purchase counts as paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayPresenterTest {

    private class View : BuyRoseView {
        var paid = false
        var reload = false
        override fun getSkuName() = SkuPopType.SKU_BUY_COINS_PAGE
        override fun getActivity(): Activity? = null
        override fun showProductList(data: ProductWrapper?) {}
        override fun closeDialog() {}
        override fun canShowFeedback() = false
        override fun hideLoading() {}
        override fun showLoading(loadingText: String?) {}
        override fun isPageVisible() = true
        override fun onPayResultSuccess() { paid = true }
        override fun showReload() { reload = true }
    }

    /** The server: creates the order and answers the purchase check with [answer]. */
    private fun server(answer: BillingPayResult, submitted: MutableList<LocalPurchase?>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingRepository::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            when (m.name) {
                "createOrder" -> (args.last() as (Boolean, Int?, BillingProduct?) -> Unit)(
                    true, 0, BillingProduct().apply { product_id = "coin_100"; out_trade_no = "T1" })
                "submitPurchase" -> {
                    submitted += args[0] as LocalPurchase?
                    (args.last() as (Boolean, Int?, BillingPayResult?) -> Unit)(true, 0, answer)
                }
            }
            null
        } as BillingRepository

    private object PayingStore : BillingSdkPayService.Store {
        override fun connect(onResult: (Boolean) -> Unit) = onResult(true)
        override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
            onResult(BillingResponseCode.OK, emptyMap())
        override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
            onResult(BillingResponseCode.OK, LocalPurchase().apply { orderId = "GPA.1"; sku = product.product_id })
        override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
        override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) = onResult(BillingResponseCode.OK)
    }

    private fun buy(answer: BillingPayResult): Pair<View, List<LocalPurchase?>> {
        val view = View()
        val submitted = mutableListOf<LocalPurchase?>()
        val presenter = PayPresenter(view, server(answer, submitted))
        presenter.resetPayState()
        presenter.onProductSelected(Product().apply { id = "coin_100"; googlePrice = "$0.99" })
        presenter.release()
        return view to submitted
    }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.UnavailableStore }

    @Test
    fun unavailableStoreLeavesThePurchaseUnpaid() {
        val (view, submitted) = buy(BillingPayResult().apply { is_owner = 1; pay_success = 1; purchaseState = 0 })
        assertTrue(view.reload)
        assertTrue(submitted.isEmpty())
        assertFalse(view.paid)
    }

    @Test
    fun onlyTheServersConfirmationMakesItPaid() {
        BillingSdkPayService.store = PayingStore
        val refused = buy(BillingPayResult().apply { is_owner = 0; pay_success = 1; purchaseState = 0 })
        assertEquals("GPA.1", refused.second.single()?.orderId)
        assertFalse(refused.first.paid)

        val confirmed = buy(BillingPayResult().apply { is_owner = 1; pay_success = 1; purchaseState = 0 })
        assertTrue(confirmed.first.paid)
    }
}
