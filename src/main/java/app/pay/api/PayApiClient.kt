/*
 * Wraps the server's payment endpoints behind BillingRepository's callback methods. Each method
 * builds a PayApi service through NetworkManager, enqueues one call with enqueueApi, and maps its
 * three outcomes to the caller's callback: onSuccess for a good response, onError for an error the
 * server returned, and onFailure for a request that failed without one. Every outcome is logged
 * through BuyRoseRouter.payLogger. The order methods report numeric codes and the record and
 * product methods report a message string. submitPurchase sends the product id, price and
 * out_trade_no of a BillingProduct, the type that createOrder hands back on success.
 */
package app.pay.api

import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.ids.AppStringRes
import app.ids.BuyRoseRouter
import app.locale2.LocaleManager
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord
import com.alrivio.core.common.api.enqueueApi
import analytics.Analytics

class PayApiClient : BillingRepository {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private val tag = this::class.java.simpleName

    /**
     * Asks the server to consume the purchase identified by googleId, and passes true to cb on
     * success and false on a server error.
     */
    override fun checkGooglePurchase(googleId: String, cb: (Boolean) -> Unit) {
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).consumeGooglePay(googleId), false
        ) {
            onSuccess = { _, response ->
                BuyRoseRouter.payLogger.info(tag, "payConsume:: onResponse::$response")
                cb(true)
            }
            onError = { _, error ->
                BuyRoseRouter.payLogger.error(tag, "payConsume:: onError code=${error?.code.toString()}")
                cb(false)
            }
            onFailure = { _, error ->
                BuyRoseRouter.payLogger.error(tag, "payConsume:: fail msg=${error?.message}")
            }
        }
    }

    /**
     * purchase may be null, in which case orderId, token and sku are sent as null, while retry and
     * pay_result_code are passed through unchanged.
     */
    override fun submitPurchase(purchase: LocalPurchase?, billingProduct: BillingProduct, retry: Int, pay_result_code: Int?, cb: (Boolean, Int?, BillingPayResult?) -> Unit) {
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).reportGooglePayResult(
                        billingProduct.product_id, billingProduct.price, billingProduct.out_trade_no, purchase?.orderId, purchase?.token, purchase?.sku, retry, pay_result_code), false
        ) {
            onSuccess = { _, response ->
                BuyRoseRouter.payLogger.info(tag, "upPayResult:: onResponse::$response")
                cb(true, 0, response)
            }
            // A server rejection reports its own code, or 0 if the error or its code is null. For
            // example, code 1001 gives cb(false, 1001, null).
            onError = { _, error ->
                BuyRoseRouter.payLogger.error(tag, "upPayResult:: onError code=${error?.code.toString()}")
                cb(false, error?.code ?: 0, null)
            }
            // -1 marks a request that never got a server answer, which keeps it apart from the 0
            // used for success and for a missing error code.
            onFailure = { _, error ->
                BuyRoseRouter.payLogger.error(tag, "upPayResult:: fail msg=${error?.message}")
                cb(false, -1, null)
            }
        }
    }

    /**
     * Returns one page of received gift records. The message is "" on success, the server's error
     * text on onError, and a localized request-failure string on onFailure.
     */
    override fun getReceiveGiftRecords(page: Int, cb: (Boolean, String?, List<ReceiveGiftRecord>?) -> Unit) {
        BuyRoseRouter.payLogger.info(tag, "getReceiveGiftRecordList:: page=$page")
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).getReceiveGiftRecordList(page)
        ) {
            // An absent response or record_list logs size 0 and hands null, not an empty list, to
            // cb.
            onSuccess = { _, resp ->
                BuyRoseRouter.payLogger.info(tag, "getReceiveGiftRecordList:: size=${resp?.record_list?.size ?: 0}")
                cb(true, "", resp?.record_list)
            }
            // The callback runs before the log line, so an exception thrown inside cb skips the
            // log.
            onError = { _, apiError ->
                cb(false, apiError?.error, null)
                BuyRoseRouter.payLogger.error(tag, "getReceiveGiftRecordList:: onError:: code=${apiError?.code}, msg=${apiError?.error}")
            }
            onFailure = { _, throwable ->
                cb(false, LocaleManager.getString(AppStringRes.request_failure_message), null)
                BuyRoseRouter.payLogger.error(tag, "getReceiveGiftRecordList::onFailure:: msg=${throwable?.message} ")
            }
        }
    }

    /**
     * Creates an order and returns the server's BillingProduct. The analytics check below runs
     * right after the call is enqueued, on the calling thread, whatever the response later turns
     * out to be.
     */
    override fun createOrder(productId: String?, price: String?, price_amount_micros: Long?, price_currency_code: String?, scene: String?, box_category_id: Int?, extra: String?, cb: (Boolean, Int?, BillingProduct?) -> Unit) {
        enqueueApi(
                NetworkManager.createService(PayApi::class.java)
                        .createGooglePay(productId, price, price_amount_micros, price_currency_code, scene, box_category_id, extra),
        ) {
            onSuccess = { _, product ->
                BuyRoseRouter.payLogger.info(tag, "billingPay:: onResponse::$product")
                cb(true, 0, product)
            }
            onError = { _, error ->
                BuyRoseRouter.payLogger.error(tag, "billingPay:: onError code=${error?.code.toString()}")
                cb(false, error?.code ?: 0, null)
            }
            // This is the only method here that also surfaces the throwable to the user, through
            // ApiErrorHandler with the application context, after cb has run.
            onFailure = { _, throwable ->
                BuyRoseRouter.payLogger.error(tag, "billingPay:: fail msg=${throwable?.message}")
                cb(false, -1, null)
                ApiErrorHandler.showException(AppState.context, throwable)
            }
        }

        //添加Analytics日志
        if (productId.isNullOrEmpty() || price.isNullOrEmpty() || scene.isNullOrEmpty() || (box_category_id ?: 0) == 0) Analytics.getInstance().track("billing_pay_exception") {
            // The event fires when productId, price or scene is null or empty, or box_category_id
            // is null or 0. A null box_category_id becomes 0 through the elvis operator, so it
            // fires too. Each value is sent through toString, so a null appears as the text
            // "null".
            put("productId", productId.toString())
            put("price", price.toString())
            put("price_amount_micros", price_amount_micros.toString())
            put("price_currency_code", price_currency_code.toString())
            put("scene", scene.toString())
            put("box_category_id", box_category_id.toString())
        }
    }

    /**
     * Passes the whole ProductWrapper to cb without unwrapping it, and logs nothing on success.
     */
    override fun getProductList(category: String?, sku_type: String?,
                                cb: (Boolean, String?, ProductWrapper?) -> Unit) {
        BuyRoseRouter.payLogger.info(tag, "getProducts:: category=$category, sku_type=$sku_type")
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).getProducts(category, sku_type)
        ) {
            onSuccess = { _, resp ->
                cb(true, "", resp)
            }
            // The message comes straight from apiError.error and may be null when the server sends
            // no error text.
            onError = { _, apiError ->
                cb(false, apiError?.error, null)
                BuyRoseRouter.payLogger.error(tag, "getProducts:: onError:: code=${apiError?.code}, error=${apiError?.error}")
            }
            onFailure = { _, throwable ->
                cb(false, LocaleManager.getString(AppStringRes.request_failure_message), null)
                BuyRoseRouter.payLogger.error(tag, "getProducts::onFailure:: error=${throwable?.message}")
            }
        }
    }

    /**
     * Unlike the other record methods, the response here is the list itself, so its size is read
     * directly and no field is unwrapped.
     */
    override fun getDealRecords(page: Int, cb: (Boolean, String?, List<DealRecord>?) -> Unit) {
        BuyRoseRouter.payLogger.info(tag, "getDealRecordList:: page=$page")
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).getPayRecordList(page)
        ) {
            onSuccess = { _, resp ->
                BuyRoseRouter.payLogger.info(tag, "getDealRecordList:: size=${resp?.size ?: 0}")
                cb(true, "", resp)
            }
            onError = { _, apiError ->
                cb(false, apiError?.error, null)
                BuyRoseRouter.payLogger.error(tag, "getDealRecordList:: onError:: code=${apiError?.code}, msg=${apiError?.error}")
            }
            onFailure = { _, throwable ->
                cb(false, LocaleManager.getString(AppStringRes.request_failure_message), null)
                BuyRoseRouter.payLogger.error(tag, "getDealRecordList::onFailure:: msg=${throwable?.message} ")
            }
        }
    }

    /**
     * Unwraps consume_asset_list from the response. A null response or list gives null to cb and
     * logs size 0.
     */
    override fun getConsumeRecords(page: Int, cb: (Boolean, String?, List<PayConsumeRecord>?) -> Unit) {
        BuyRoseRouter.payLogger.info(tag, "getConsumeList:: page=$page")
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).getConsumeAssetList(page)
        ) {
            onSuccess = { _, resp ->
                BuyRoseRouter.payLogger.info(tag, "getConsumeList:: size=${resp?.consume_asset_list?.size ?: 0}")
                cb(true, "", resp?.consume_asset_list)
            }
            onError = { _, apiError ->
                cb(false, apiError?.error, null)
                BuyRoseRouter.payLogger.error(tag, "getConsumeList:: onError:: code=${apiError?.code}, msg=${apiError?.error}")
            }
            // The failure text is looked up through LocaleManager when the failure arrives, so it
            // follows the locale at that moment.
            onFailure = { _, throwable ->
                cb(false, LocaleManager.getString(AppStringRes.request_failure_message), null)
                BuyRoseRouter.payLogger.error(tag, "getConsumeList::onFailure:: msg=${throwable?.message} ")
            }
        }
    }

    /**
     * Follows the same page, log and unwrap pattern as getReceiveGiftRecords, reading record_list
     * from the sent-gift response.
     */
    override fun getSendGiftRecords(page: Int, cb: (Boolean, String?, List<SendGiftRecord>?) -> Unit) {
        BuyRoseRouter.payLogger.info(tag, "getSendGiftRecordList:: page=$page")
        enqueueApi(
                NetworkManager.createService(PayApi::class.java).getSendGiftRecordList(page)
        ) {
            onSuccess = { _, resp ->
                BuyRoseRouter.payLogger.info(tag, "getSendGiftRecordList:: size=${resp?.record_list?.size ?: 0}")
                cb(true, "", resp?.record_list)
            }
            onError = { _, apiError ->
                cb(false, apiError?.error, null)
                BuyRoseRouter.payLogger.error(tag, "getSendGiftRecordList:: onError:: code=${apiError?.code}, msg=${apiError?.error}")
            }
            // As in the other list methods, a transport failure still reports false with a
            // readable message, so the UI can show the message without checking the throwable.
            onFailure = { _, throwable ->
                cb(false, LocaleManager.getString(AppStringRes.request_failure_message), null)
                BuyRoseRouter.payLogger.error(tag, "getSendGiftRecordList::onFailure:: msg=${throwable?.message} ")
            }
        }
    }

}
