package com.core.pay.billing

import android.app.Activity
import app.log2.LogFacade
import app.log2.Logger
import app.pay.PayService
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase

/**
 * In-app billing for the coin / rose shop: connects to the store, looks up store prices of the
 * server's products, starts the purchase of a server order and consumes purchases once the server
 * has delivered them. Every outcome goes to the [PayCallback]; the server-side checks of a purchase
 * (submit, then order check) stay with the callers.
 *
 * The store is reached through [store]. No store is linked into this build, so the default one,
 * [UnavailableStore], answers the way the store does on a device without billing: it never
 * connects, knows no product and leaves every purchase unpaid. Only a test may install another.
 */
open class BillingSdkPayService(protected val activity: Activity?) : PayService {

    enum class PayScene {
        /** The purchase the member has just made on this screen. */
        CURRENT,

        /** A purchase found later (unconsumed or from the history) and retried. */
        HISTORY
    }

    /**
     * Results of the service. Callers name the same events differently, so each event is
     * delivered under both names; a callback overrides the ones it uses.
     */
    interface PayCallback {
        fun onConnectResult(success: Boolean) {}
        fun onConnected(success: Boolean) {}
        fun onPurchaseResult(pay_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: PayScene?) {}
        fun onPayResult(pay_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: PayScene?) {}
        fun onConsumeResult(consume_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: PayScene?) {}
        fun onGooglePayResult(code: String, success: Boolean) {}
        fun onPayFailed(code: String, success: Boolean) {}
        fun onPayApiResult(code: String, success: Boolean) {}
        fun onLaunchResult(code: String, success: Boolean) {}
        fun onPayFinished() {}
        fun onPayEnd() {}
        fun onPayRetryEnd(success: Boolean, purchase: LocalPurchase?) {}
    }

    /** The app store as the service sees it; codes are BillingClient.BillingResponseCode values. */
    interface Store {
        fun connect(onResult: (Boolean) -> Unit)
        fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit)
        fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit)
        fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit)
        fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit)
        fun disconnect() {}
    }

    /** A store that is not there: no connection, no products, nothing bought. */
    object UnavailableStore : Store {
        override fun connect(onResult: (Boolean) -> Unit) = onResult(false)
        override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
            onResult(BillingResponseCode.BILLING_UNAVAILABLE, emptyMap())
        override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
            onResult(BillingResponseCode.BILLING_UNAVAILABLE, null)
        override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
        override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) = onResult(BillingResponseCode.ITEM_NOT_OWNED)
    }

    class BillingLogger(private val logger: Logger) {
        fun log(msg: String?) = logger.info("BillingSdk", msg)
    }

    companion object {
        @JvmStatic
        val logger = BillingLogger(LogFacade.createLogger("pay:billing"))

        /** The store every service talks to; see the class comment. */
        @JvmStatic
        var store: Store = UnavailableStore

        /** "1user_canceled" for USER_CANCELED: the code followed by its name, as the trackers expect. */
        @JvmStatic
        fun codeText(code: Int): String {
            val name = BillingResponseCode::class.java.fields.firstOrNull {
                it.type == Int::class.javaPrimitiveType && it.getInt(null) == code
            }?.name?.lowercase() ?: "unknown"
            return "$code$name"
        }
    }

    private var callback: PayCallback? = null
    private var connected = false
    private var lastProductIds: List<String> = emptyList()
    private val products = HashMap<String, BillingProduct>()

    fun setCallback(callback: PayCallback?) {
        this.callback = callback
    }

    fun isConnected(): Boolean = connected

    override fun initialize(isRetry: Boolean) {
        logger.log("initialize retry:$isRetry")
        store.connect { success ->
            connected = success
            callback?.onConnectResult(success)
            callback?.onConnected(success)
        }
    }

    /** Looks up store prices; the map is keyed by product id and holds price, micros and currency. */
    fun querySkuDetails(productIds: List<String?>, cb: ((Boolean, Int, Map<String?, BillingProduct>?) -> Unit)?) {
        val ids = productIds.filterNotNull().filter { it.isNotEmpty() }
        lastProductIds = ids
        store.queryProducts(ids) { code, found ->
            products.putAll(found)
            cb?.invoke(code == BillingResponseCode.OK, code, HashMap<String?, BillingProduct>(found))
        }
    }

    fun refreshProducts() {
        if (lastProductIds.isNotEmpty()) {
            querySkuDetails(lastProductIds, null)
        }
    }

    /** The store details of one product; when the store does not know it the payment ends here. */
    fun queryProductDetails(productId: String, cb: (BillingProduct) -> Unit) {
        val known = products[productId]
        if (known != null) {
            cb(known)
            return
        }
        store.queryProducts(listOf(productId)) { code, found ->
            products.putAll(found)
            val product = found[productId]
            if (product != null) {
                cb(product)
            } else {
                val text = codeText(if (code == BillingResponseCode.OK) BillingResponseCode.ITEM_UNAVAILABLE else code)
                callback?.onGooglePayResult(text, false)
                callback?.onPayFailed(text, false)
                finish()
            }
        }
    }

    /** Starts the store purchase of a server order (product_id + out_trade_no). */
    fun pay(product: BillingProduct?) {
        if (product == null || !connected) {
            val text = codeText(if (product == null) BillingResponseCode.DEVELOPER_ERROR else BillingResponseCode.SERVICE_DISCONNECTED)
            callback?.onGooglePayResult(text, false)
            callback?.onPayFailed(text, false)
            finish()
            return
        }
        store.launchPurchase(activity, product) { code, purchase ->
            val text = codeText(code)
            callback?.onPayApiResult(text, code == BillingResponseCode.OK)
            callback?.onLaunchResult(text, code == BillingResponseCode.OK)
            if (code == BillingResponseCode.OK && purchase != null) {
                callback?.onPurchaseResult(code, purchase, product, PayScene.CURRENT)
                callback?.onPayResult(code, purchase, product, PayScene.CURRENT)
            } else {
                callback?.onGooglePayResult(text, false)
                callback?.onPayFailed(text, false)
                finish()
            }
        }
    }

    /** Unconsumed purchases, reported again so that the server can deliver them. */
    fun queryPurchases() = retryPurchases(false)

    /** Purchases from the store's history, reported again as well. */
    fun queryPurchaseHistory() = retryPurchases(true)

    private fun retryPurchases(history: Boolean) {
        store.queryPurchases(history) { list ->
            val bought = list.filter { it.state == LocalPurchase.PurchaseState.PURCHASED }
            if (bought.isEmpty()) {
                callback?.onPayRetryEnd(false, null)
                return@queryPurchases
            }
            bought.forEach { purchase ->
                val data = BillingProduct().apply { product_id = purchase.sku }
                callback?.onPurchaseResult(BillingResponseCode.OK, purchase, data, PayScene.HISTORY)
                callback?.onPayResult(BillingResponseCode.OK, purchase, data, PayScene.HISTORY)
            }
        }
    }

    /** Uses up a delivered purchase so that it can be bought again. */
    fun consumePurchase(purchase: LocalPurchase?, data: BillingProduct, scene: PayScene?) {
        if (purchase == null) {
            callback?.onConsumeResult(BillingResponseCode.ITEM_NOT_OWNED, null, data, scene)
            return
        }
        store.consume(purchase) { code ->
            callback?.onConsumeResult(code, purchase, data, scene)
        }
    }

    override fun destroy() {
        store.disconnect()
        connected = false
        callback = null
    }

    private fun finish() {
        callback?.onPayFinished()
        callback?.onPayEnd()
    }
}
