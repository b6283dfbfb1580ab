package com.core.pay.billing

import android.app.Activity
import app.log2.LogFacade
import app.log2.Logger
import app.pay.PayService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.AppHolder

/**
 * In-app billing for the coin / rose shop: connects to the store, looks up store prices of the
 * server's products, starts the purchase of a server order and consumes purchases once the server
 * has delivered them. Every outcome goes to the [PayCallback]; the server-side checks of a purchase
 * (submit, then order check) stay with the callers.
 *
 * The store is reached through [store], by default [PlayStore]: the Play Billing library's
 * BillingClient, which answers BILLING_UNAVAILABLE by itself where no store is installed. Only a
 * test may install another.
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

    /** Google Play through the Play Billing library's BillingClient (one-time products). */
    object PlayStore : Store {
        private var client: BillingClient? = null
        private var purchaseResult: ((Int, LocalPurchase?) -> Unit)? = null
        private val details = HashMap<String, ProductDetails>()

        private fun client(): BillingClient = client ?: BillingClient.newBuilder(AppHolder.getApp())
            .setListener { result, purchases ->
                val onResult = purchaseResult
                purchaseResult = null
                onResult?.invoke(result.responseCode, purchases?.firstOrNull()?.let(::local))
            }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build().also { client = it }

        private fun local(purchase: Purchase) = LocalPurchase().apply {
            orderId = purchase.orderId
            sku = purchase.products.firstOrNull()
            token = purchase.purchaseToken
            state = when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> LocalPurchase.PurchaseState.PURCHASED
                Purchase.PurchaseState.PENDING -> LocalPurchase.PurchaseState.PENDING
                else -> LocalPurchase.PurchaseState.UNSPECIFIED_STATE
            }
            isAcknowledged = purchase.isAcknowledged
        }

        override fun connect(onResult: (Boolean) -> Unit) {
            val client = client()
            if (client.isReady) return onResult(true)
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) = onResult(result.responseCode == BillingResponseCode.OK)
                override fun onBillingServiceDisconnected() {}
            })
        }

        override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) {
            if (productIds.isEmpty()) return onResult(BillingResponseCode.OK, emptyMap())
            val params = QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
            }).build()
            client().queryProductDetailsAsync(params) { result, found ->
                val products = HashMap<String, BillingProduct>()
                found.productDetailsList.forEach { item ->
                    details[item.productId] = item
                    val offer = item.oneTimePurchaseOfferDetails
                    products[item.productId] = BillingProduct().apply {
                        product_id = item.productId
                        price = offer?.formattedPrice
                        price_amount_micros = offer?.priceAmountMicros
                        price_currency_code = offer?.priceCurrencyCode
                    }
                }
                onResult(result.responseCode, products)
            }
        }

        override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) {
            val item = details[product.product_id]
            if (activity == null || item == null) {
                return onResult(if (item == null) BillingResponseCode.ITEM_UNAVAILABLE else BillingResponseCode.DEVELOPER_ERROR, null)
            }
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item).build())).build()
            purchaseResult = onResult
            val code = client().launchBillingFlow(activity, params).responseCode
            if (code != BillingResponseCode.OK) {
                purchaseResult = null
                onResult(code, null)
            }
        }

        override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            client().queryPurchasesAsync(params) { _, purchases -> onResult(purchases.map(::local)) }
        }

        override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) {
            val token = purchase.token ?: return onResult(BillingResponseCode.ITEM_NOT_OWNED)
            client().consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { result, _ -> onResult(result.responseCode) }
        }

        override fun disconnect() {
            client?.endConnection()
            client = null
        }
    }

    class BillingLogger(private val logger: Logger) {
        fun log(msg: String?) = logger.info("BillingSdk", msg)
    }

    companion object {
        @JvmStatic
        val logger = BillingLogger(LogFacade.createLogger("pay:billing"))

        /** The store every service talks to; see the class comment. */
        @JvmStatic
        var store: Store = PlayStore

        /** Services that have connected to [store] and are not destroyed yet. */
        private var users = 0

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
    private var registered = false
    private var lastProductIds: List<String> = emptyList()
    private val products = HashMap<String, BillingProduct>()

    fun setCallback(callback: PayCallback?) {
        this.callback = callback
    }

    fun isConnected(): Boolean = connected

    override fun initialize(isRetry: Boolean) {
        logger.log("initialize retry:$isRetry")
        if (!registered) {
            registered = true
            users++
        }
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
        if (registered) {
            registered = false
            users--
        }
        if (users == 0) store.disconnect()
        connected = false
        callback = null
    }

    private fun finish() {
        callback?.onPayFinished()
        callback?.onPayEnd()
    }
}
