/*
 * Recovers unfinished Google Play purchases. payRetry gets a billing service, registers a callback
 * and then starts the connection. Once connected, it either queries current purchases, or loads
 * the server product list (queried as sku details) and the purchase history. Each reported
 * purchase is verified with the server through the presenter; a verified purchase is consumed, and
 * a successful consume leads to a Google order check. onPayRetryEnd destroys the service and
 * passes the result to the caller's callback, while billingService is shared with
 * loadSkuDetailsFromStore and replaced on every payRetry call.
 */
package pay.retry

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.ui.rose.BuyRosePresenter
import com.cydanix.pay.api.ui.rose.PayPresenter
import app.event.EventBusHelper
import app.pay.api.BillingRepository
import app.pay.api.PayApiClient
import paysdk.BillingManager
import app.billing.BillingProduct2
import app.pay.sku.PayTracker
import app.pay.sku.SkuPopType
import app.state.LoadingState
import app.state.StatusState
import app.storage.mmkv.StorageManager

class PayRetryManager(private val activity: Activity) {
    /**
     * Null until payRetry assigns it, so calling loadSkuDetailsFromStore before payRetry would
     * query no sku details.
     */
    private var billingService: BillingSdkPayService? = null
    companion object {
        val TAG = "PayRetryManager"
    }
    private val queryHelper: BillingRepository by lazy { PayApiClient() }
    private val uiService: BuyRosePresenter by lazy { PayPresenter(null, queryHelper) }
    /**
     * Allows one retry of the product-list request; nothing sets it back to true, so this instance
     * retries at most once in its lifetime, even across several payRetry calls.
     */
    private var retryPending = true

    /**
     * 从接口获取商品列表, 并查询对应的sku_details; 失败时重试一次
     */
    private fun loadSkuDetailsFromStore() {
        queryHelper.getProductList("default", "0") { success, msg, data ->
            if (success) {
                // Cached sku details are removed on any successful response, even when data or
                // products is null, which then leaves nothing cached and queries nothing.
                StorageManager.getDefaultStorage().remove("save_sku_details")
                if (data != null) {
                    val products = data.products
                    if (products != null) {
                        // The query list holds every product id plus each non-empty extra, and
                        // distinct drops repeats: ids [a, b] with extras [b, null] give [a, b].
                        var skuList = products.map { it.id }
                        skuList = skuList + products.map { it.extra }.filter { it.isNullOrEmpty().not() }
                        skuList = skuList.distinct()
                        billingService?.querySkuDetails(skuList, null)
                    }
                }
            } else {
                // The first failure re-requests and returns, so the error is tracked only when the
                // single retry also fails.
                if(retryPending){
                    retryPending = false
                    loadSkuDetailsFromStore()
                    return@getProductList
                }
                PayTracker.trackGpayPageError(
                    SkuPopType.SKU_PAY_RETRY_MANAGER.value,
                    SkuPopType.SKU_PAY_RETRY_MANAGER.valueCn,
                    "product_list_interface_error",
                    msg,
                    data != null
                )
            }
        }
    }

    /**
     * 重试未完成的支付
     * @param isQueryHistoryRecord true: 同时拉取商品列表并查询历史记录重试, false: 查询当前购买重试
     */
    fun payRetry(from: String, isQueryHistoryRecord: Boolean = false, cb: ((Boolean, LocalPurchase?) -> Unit)? = null) {
        BillingSdkPayService.logger.log("$TAG payRetry from:${from}, isQueryHistoryRecord:$isQueryHistoryRecord")
        // The unchecked cast throws if the service for this key is not a BillingSdkPayService.
        billingService = BillingManager.getInstance().getPayService(activity, BillingProduct2.GOOGLEBILLING.key) as BillingSdkPayService
        billingService?.setCallback(object : BillingSdkPayService.PayCallback {

            override fun onConnected(success: Boolean) {
                BillingSdkPayService.logger.log("$TAG payRetry connectSuccess:${success} , from:${from}, isQueryHistoryRecord:$isQueryHistoryRecord")
                // A failed connection queries nothing and does not reach onPayRetryEnd from here,
                // so cb is not invoked on this path.
                if (success) {
                    if (isQueryHistoryRecord) {
                        loadSkuDetailsFromStore()
                        billingService?.queryPurchaseHistory()
                    } else {
                        billingService?.queryPurchases()
                    }
                }
            }

            override fun onPayFailed(code: String, success: Boolean) {
                BillingSdkPayService.logger.log("$TAG payGooglePayResult success = $success $code")
            }

            override fun onPayResult(pay_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: BillingSdkPayService.PayScene?) {
                BillingSdkPayService.logger.log("$TAG upPayResult, ${data.product_id}, ${data.out_trade_no} pay_result_code:${pay_result_code}, ${purchase?.orderId}")
                val out_trade_no = data.out_trade_no
                PayTracker.trackPayOrderInfo(
                    null,
                    pay_result_code.toString(),
                    null,
                    null,
                    null,
                    null,
                    out_trade_no,
                    purchase?.orderId,
                    scene?.toString(),
                    SkuPopType.SKU_PAY_RETRY_MANAGER.value
                )
                // The CURRENT scene maps to 0 and any other scene, null included, maps to 1; retry
                // tracking is sent only outside history mode.
                val pay_scene = if (scene == BillingSdkPayService.PayScene.CURRENT) {
                    0
                } else {
                    if (isQueryHistoryRecord.not()) {
                        PayTracker.trackGpayPayRetry(
                            SkuPopType.SKU_PAY_RETRY_MANAGER.value,
                            SkuPopType.SKU_PAY_RETRY_MANAGER.valueCn,
                            from,
                            out_trade_no,
                            purchase?.orderId ?: "",
                            purchase?.state.toString()
                        )
                    }
                    1
                }
                uiService.payWithPurchase(purchase, data, pay_scene, pay_result_code) { success, code, result ->
                    if (success != true || result == null || result.is_owner != 1 || (result?.pay_success ?: 0) < 1) {
                        BillingSdkPayService.logger.log("$TAG upPayResult   error $out_trade_no")
                        onPayRetryEnd(false, purchase)
                    } else {
                        BillingSdkPayService.logger.log("$TAG upPayResult   success, $out_trade_no")
                        // The outcome of consuming arrives later in onConsumeResult, which is
                        // where the retry ends on this path.
                        billingService?.consumePurchase(purchase, data, scene)
                        if (isQueryHistoryRecord.not()) {
                            PayTracker.reportPayResult(
                                null,
                                true,
                                null,
                                null,
                                null,
                                null,
                                null,
                                out_trade_no,
                                purchase?.orderId,
                                scene?.toString(),
                                null,
                                result.purchaseState?.toString()
                            )
                        }
                    }
                }
            }

            override fun onConsumeResult(consume_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: BillingSdkPayService.PayScene?) {
                BillingSdkPayService.logger.log("$TAG consume ${data.product_id} ${data.out_trade_no} ${purchase?.orderId} ${consume_result_code}}")
                PayTracker.trackGpayConsumeResult(
                    SkuPopType.SKU_PAY_RETRY_MANAGER.value,
                    SkuPopType.SKU_PAY_RETRY_MANAGER.valueCn,
                    data.out_trade_no,
                    purchase?.orderId ?: "",
                    consume_result_code,
                    scene?.toString()
                )
                // A non-OK consume returns without calling onPayRetryEnd, so the service is not
                // destroyed and cb is not invoked.
                if (consume_result_code != BillingClient.BillingResponseCode.OK) {
                    return
                }
                EventBusHelper.post2(StatusState(1))
                // A missing order id is sent as an empty string.
                uiService.checkGoogleOrder(purchase?.orderId ?: "") { success ->
                    onPayRetryEnd(success, purchase)
                    if (isQueryHistoryRecord.not()) {
                        EventBusHelper.post2(LoadingState())
                        PayTracker.trackPayRetryResult(
                            SkuPopType.SKU_PAY_RETRY_MANAGER.value,
                            SkuPopType.SKU_PAY_RETRY_MANAGER.valueCn,
                            from,
                            data.out_trade_no,
                            purchase?.orderId ?: "",
                            success
                        )
                    }
                }
            }

            override fun onLaunchResult(code: String, success: Boolean) {
                BillingSdkPayService.logger.log("$TAG payApiResult success = $success, $code")
            }

            override fun onPayRetryEnd(success: Boolean, purchase: LocalPurchase?) {
                BillingSdkPayService.logger.log("$TAG payRetryEnd $success success = $success ${purchase?.orderId}")
                // The service is destroyed before cb runs, so the callback sees the billing
                // connection already torn down.
                billingService?.destroy()
                cb?.invoke(success, purchase)
            }

            override fun onPayEnd() {
            }

        })
        // The callback is set before initialize, so the connection result reaches onConnected;
        // initialize is what starts the query chain.
        billingService?.initialize(true)
    }

}
