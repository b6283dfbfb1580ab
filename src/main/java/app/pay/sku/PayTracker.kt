/*
 * Records payment analytics through a singleton that keeps one shared pay context (scene, event,
 * target id, titles, avatar) and attaches it to outgoing events. Callers set the context first,
 * either through setPayContext or one of the navigate methods, and later track calls read whatever
 * was stored last. Each track method builds a key/value event for Analytics, and the pay-result
 * methods also send a typed event object to the AnalyticsTracker plugin when it is present.
 * Payment amounts are divided by 1,000,000 before being reported.
 */
package app.pay.sku

import app.route.Route2

import analytics3.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.logging.LogProvider
import analytics.Analytics

object PayTracker {
    /**
     * Resolves to "PayTracker", the tag for every log line written here.
     */
    private val logTag = PayTracker::class.java.simpleName
    /**
     * Looked up once, when the object is first used; if no plugin is registered this stays null
     * and every eventService?.handleEvent call does nothing.
     */
    private val eventService = AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)

    /**
     * The fields below are the shared pay context: setPayContext writes all of them, and
     * trackPopupExpose, trackPayApiResult, trackPayOrderInfo and reportPayResult read them.
     */
    private var scene: String? = null
    private var event: String? = null
    private var payTargetId: String? = null
    private var title: String? = null
    private var titleCn: String? = null
    private var targetAvatar: String? = null

    /**
     * Replaces every context field at once, so any argument left out is reset to null rather than
     * kept; calling it with only scene also clears the stored event, target id, avatar and titles.
     */
    fun setPayContext(
        scene: String?,
        event: String? = null,
        payTargetId: String? = null,
        targetAvatar: String ?= null,
        title: String ?= null,
        titleCn: String?= null,
    ) {
        this.scene = scene
        this.event = event
        this.payTargetId = payTargetId
        this.targetAvatar = targetAvatar
        this.title = title
        this.titleCn = titleCn
    }

    /**
     * Uses the stored context title, not a parameter, so it reports whatever title the last
     * setPayContext call left (an empty string if none).
     */
    fun trackPopupExpose(position: String, type: String) {
        Analytics.getInstance().track("common_popup_expose") {
            put("title", title ?: "")
            put("common_popup_position", position)
            put("common_popup_type", type)
        }
    }

    /**
     * Unlike most methods here, the titles and pay scene come from the arguments, and the stored
     * context is ignored.
     */
    fun trackGpayConsumeResult(
        title: String?,
        titleCn: String?,
        orderNumber: String?,
        googleOrderNumber: String,
        consumeResultCode: Int,
        payScene: String?,
    ) {
        Analytics.getInstance().track("gpay_consume_result") {
            put("title", title ?: "")
            put("title_cn", titleCn ?: "")
            put("order_number", orderNumber ?: "")
            put("Google_order_number", googleOrderNumber)
            put("consume_result_code", consumeResultCode.toString())
            put("pay_scene", payScene ?: "")
        }
    }

    /**
     * Returns the event from the last setPayContext call, or null after a navigate method has
     * reset it.
     */
    fun getCurrentEvent(): String? {
        return event
    }

    /**
     * 谷歌支付页面错误
     */
    fun trackGpayPageError(
        title: String?,
        titleCn: String?,
        errorType: String,
        googleErrorCode: String?,
        isShowSKU: Boolean,
    ) {
        Analytics.getInstance().track("gpay_page_error") {
            put("\$is_login_id", "true")
            put("title", title ?: "")
            put("title_cn", titleCn ?: "")
            put("error_type", errorType)
            // Kotlin's toString on a null String? gives the text "null", so a missing code is sent
            // as "null", not as an empty string.
            put("google_error_code", googleErrorCode.toString())
            // Booleans are sent as the strings "true" or "false".
            put("is_show_sku", isShowSKU.toString())
        }
    }

    /**
     * 谷歌支付重试
     */
    fun trackGpayPayRetry(
        title: String?,
        titleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        googleOrderStatus: String,
    ) {
        Analytics.getInstance().track("gpay_pay_retry") {
            put("title", title ?: "")
            put("title_cn", titleCn ?: "")
            put("pay_retry_refer_scene", referScene)
            put("order_number", orderNumber ?: "")
            put("Google_order_number", googleOrderNumber)
            put("Google_order_status", googleOrderStatus)
        }
    }

    /**
     * 支付重试结果
     */
    fun trackPayRetryResult(
        title: String?,
        titleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        googleOrderRetryResult: Boolean,
    ) {
        Analytics.getInstance().track("pay_retry_result") {
            put("title", title ?: "")
            put("title_cn", titleCn ?: "")
            put("pay_retry_refer_scene", referScene)
            put("order_number", orderNumber ?: "")
            put("Google_order_number", googleOrderNumber)
            // Sent as "true" or "false".
            put("Google_order_retry_result", googleOrderRetryResult.toString())
        }
    }

    /**
     * router layer
     */
    fun navigateCardPage(route: Route2): Any? {
        LogProvider.logger().info(logTag, "cocos sceneMeowCardPage:: ")
        this.setPayContext(scene = PageSource.CARD_PAGE.value)
        return null
    }

    fun navigateMyHome(route: Route2): Any? {
        LogProvider.logger().info(logTag, "cocos sceneMeowMyHome:: ")
        this.setPayContext(scene = PageSource.MY_HOME.value)
        return null
    }

    fun navigateSquare(route: Route2): Any? {
        LogProvider.logger().info(logTag, "cocos sceneMeowSquare:: ")
        this.setPayContext(scene = PageSource.SQUARE.value)
        return null
    }

    fun navigateStore(route: Route2): Any? {
        LogProvider.logger().info(logTag, "cocos sceneMeowStore:: ")
        this.setPayContext(scene = PageSource.STORE.value)
        return null
    }

    fun trackPayApiResult(
        productId: String?,
        payResult: Boolean?,
        payFailReason: String?,
        payment: String?,
        paymentDollar: String?,
        paymentAmount: Float?,
        payCurrencyCode: String?,
        orderNumber: String?,
        payResultSku: String?,
        payObjectType: String?,
        payUUID: String?,
        payMethod: String?,
    ) {
        LogProvider.logger().info(
            logTag,
            "payScene:$scene, payEvent:$event,coin_count:$productId",
        )
        // Reads the shared scene and event into locals once, so the typed event below gets the
        // values read at this moment.
        val tempPayScene = scene
        val tempPayEvent = event
        // Float division: for example 4990000F becomes 4.99F, giving "4.99"; a null amount stays
        // null for the typed event.
        val tempAmount = if (paymentAmount != null) (paymentAmount / 1000000).toString() else null
        val temppayTargetId = payTargetId ?: ""
        // Skipped when the plugin lookup returned null, but the Analytics event below is still
        // sent.
        eventService?.handleEvent(
            PayApiResultEvent(
                pay_object_type = payObjectType,
                pay_specific_commodity = productId,
                pay_succeed = payResult,
                pay_succeed_refer_scene = tempPayEvent,
                pay_succeed_scene = tempPayScene,
                pay_failed_reason_code = payFailReason,
                payment = payment,
                payment_dollar = paymentDollar,
                payment_amount = tempAmount,
                pay_currency_code = payCurrencyCode,
                pay_target_id = temppayTargetId,
                order_number = orderNumber,
                pay_succeed_refer_sku = payResultSku,
                pay_uuid = payUUID,
                pay_method = payMethod,
            ),
        )
        Analytics.getInstance().track("gpay_pay_api_result") {
            put("\$is_login_id", "true")
            put("title", title ?: "")
            put("title_cn", titleCn ?: "")

            put("pay_object_type", payObjectType ?: "")
            put("pay_specific_commodity", productId ?: "")
            // A null payResult is sent as the text "null".
            put("pay_succeed", payResult.toString())
            // These two keys read the shared fields directly rather than the locals taken above.
            put("pay_succeed_scene", scene ?: "")
            put("pay_succeed_refer_scene", event ?: "")
            put("pay_failed_reason_code", payFailReason ?: "")
            put("payment", payment ?: "")
            put("payment_dollar", paymentDollar ?: "")
            put(
                "payment_amount",
                paymentAmount?.let { (paymentAmount / 1000000).toString() } ?: "",
            )
            put("pay_currency_code", payCurrencyCode ?: "")
            put("pay_target_id", payTargetId ?: "")
            put("order_number", orderNumber ?: "")
            put("pay_succeed_refer_sku", payResultSku ?: "")
            put("pay_uuid", payUUID ?: "")
            put("pay_method", payMethod ?: "")
        }
    }

    /**
     * Every argument has a default, so callers can pass only what they have; with the defaults the
     * amount is reported as "0.0" and the object type as "tcoin".
     */
    fun trackPayOrderInfo(
        productId: String? = "",
        payFailReason: String? = "",
        payment: String? = "",
        paymentDollar: String? = "",
        paymentAmount: Float? = 0F,
        payCurrencyCode: String? = "",
        orderNumber: String? = "",
        googleOrderNumber: String? = "",
        payScene: String? = "",
        payResultSku: String? = "",
        payObjectType: String? = "tcoin",
        payUUID: String? = "",
        payMethod: String? = "",
    ) {
        Analytics.getInstance().track("gpay_pay_order_info") {
            put("pay_object_type", payObjectType ?: "")
            // Always appends "_coin": the default empty id gives "_coin", and a null id gives
            // "null_coin".
            put("pay_specific_commodity", "${productId}_coin")
            put("pay_succeed_refer_scene", event ?: "")
            put("pay_succeed_scene", scene ?: "")
            put("pay_failed_reason_code", payFailReason ?: "")
            put("payment", payment ?: "")
            put("payment_dollar", paymentDollar ?: "")
            put(
                "payment_amount",
                if (paymentAmount != null) (paymentAmount / 1000000).toString() else "",
            )
            put("pay_currency_code", payCurrencyCode ?: "")
            // The stored target id is sent under "target_user_id" here, while trackPayApiResult
            // uses "pay_target_id".
            put("target_user_id", payTargetId ?: "")
            put("order_number", orderNumber ?: "")
            put("Google_order_number", googleOrderNumber ?: "")
            put("pay_scene", payScene ?: "")
            put("pay_succeed_refer_sku", payResultSku ?: "")
            put("pay_uuid", payUUID ?: "")
            put("pay_method", payMethod ?: "")
        }
    }

    /**
     * Sends only the typed GpayPayResultEvent to the plugin and no Analytics track event, so
     * nothing is recorded when the plugin is missing. Defaults treat an omitted result as a
     * success (true) with a 0.0 amount.
     */
    fun reportPayResult(
        productId: String? = "",
        payResult: Boolean? = true,
        payFailReason: String? = "",
        payment: String? = "",
        paymentDollar: String? = "",
        paymentAmount: Float? = 0F,
        payCurrencyCode: String? = "",
        orderNumber: String? = "",
        googleOrderNumber: String? = "",
        payScene: String? = "",
        payResultSku: String? = "",
        purchaseState: String? = "",
        payObjectType: String? = "tcoin",
        payUUID: String? = "",
        payMethod: String? = "",
    ) {
        LogProvider.logger().info(
            logTag,
            "payScene:$scene,payEvent:$event,coin_count:$productId",
        )
        val tempPayScene = scene
        val tempPayEvent = event
        // Same conversion as in trackPayApiResult: 4990000F gives "4.99", and null stays null.
        val tempAmount = if (paymentAmount != null) (paymentAmount / 1000000).toString() else null
        // A missing stored target id is sent as an empty string.
        val temppayTargetId = payTargetId ?: ""
        eventService?.handleEvent(
            GpayPayResultEvent(
                pay_object_type = payObjectType,
                pay_specific_commodity = productId,
                pay_succeed = payResult,
                pay_succeed_refer_scene = tempPayEvent,
                pay_succeed_scene = tempPayScene,
                pay_failed_reason_code = payFailReason,
                payment = payment,
                payment_dollar = paymentDollar,
                payment_amount = tempAmount,
                pay_currency_code = payCurrencyCode,
                pay_target_id = temppayTargetId,
                order_number = orderNumber,
                googleOrderNumber = googleOrderNumber,
                pay_scene = payScene,
                pay_succeed_refer_sku = payResultSku,
                purchase_state = purchaseState,
                pay_uuid = payUUID,
                pay_method = payMethod,
            ),
        )
    }
}
