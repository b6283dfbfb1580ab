/*
 * Runs the purchase of consumable coin products through the Huawei IAP SDK, using the app's
 * PayService backend and a HuaweiPayView for results. attach stores the view, lifecycle and
 * coroutine scope, then checks the IAP environment and sends any already owned purchases to the
 * server. A purchase runs in order: environment check (reused once it has succeeded), order
 * creation on the server, an SDK purchase intent carrying the server trade number, then
 * onActivityResult parses the SDK result and asks the server to verify it. Product lists come from
 * the server first and are then matched against Huawei price data. Most SDK steps need a live top
 * activity and are skipped or return a fallback when it is missing.
 */
package pay.huawei

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import api.PayService
import app.client.NetworkManager
import app.common2.AppState
import locale.getFormattedString
import locale.getString
import app.text.isNullish
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.util.IapClientHelper
import com.huawei.hms.support.api.client.Status
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.pay.base.bean.CoinProduct
import com.velneto.pay.base.bean.CoinProductList
import com.velneto.pay.base.bean.HuaWeiProduct
import com.velneto.pay.huawei.bean.HuaWeiPayOrderBean
import com.velneto.pay.huawei.bean.HuaWeiPayResultBean
import com.velneto.pay.huawei.bean.ParamCreateOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import service.ServiceLocator
import pay.HuaweiPayView
import pay.PayPresenter
import log.xlog.Logger as XLogger

/**
 * Every coroutine here is started through scope, which is null until attach runs, so calls made
 * before attach launch nothing. The view is read fresh on each step, so results go to whichever
 * view was attached last.
 */
class HuaWeiPay : PayPresenter {
    companion object {
        private val log = Logger()

        /**
         * The two request codes are passed to startResolutionForResult and matched again in
         * onActivityResult, so they must stay different for the two flows to be told apart.
         */
        private const val HUAWEI_REQ_REQUEST_ENV = 6001
        private const val HUAWEI_REQ_START_PAY = 6002
    }

    /**
     * In the test environment messages go to the Android log under a fixed tag; otherwise they are
     * written through the XLogger service found in ServiceLocator.
     */
    private class Logger {
        fun log(msg: String) {
            if (AppState.isTestEnv()) {
                Log.i("HuaWeiPayTag", msg)
            } else {
                logToTag("HuaWeiPayTag", msg)
            }
        }

        /**
         * Any Throwable from the service lookup or the write is swallowed, so logging cannot
         * interrupt a payment step; a null service means the message is simply dropped.
         */
        fun logToTag(tag: String?, message: String?) {
            try {
                val logService = ServiceLocator.getService(XLogger::class.java)
                logService?.i(tag, message)
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Written on every completed environment check, success or failure, but only a success status
     * is ever reused, so a failed check is retried on the next call.
     */
    private var cachedHuaWeiPayStatus: Status? = null

    // 华为后台已返回商品信息后, 不再用服务端列表刷新界面
    private var hasOnShowHuaWeiProductList = false

    /**
     * The view, lifecycle and scope must be stored before anything else, because every later step
     * reads view for its activity and launches on scope.
     */
    override fun attach(view: HuaweiPayView, lifecycle: Lifecycle) {
        this.view = view
        this.lifecycle = lifecycle
        this.scope = lifecycle.coroutineScope
        log.log("setUI.. ")
        // Pending purchases are enabled synchronously here on the caller's thread, before the
        // coroutine starts, if the activity is live.
        enablePendingPurchase2()
        this.scope?.launchSafe {
            val activity = view.topActivity
            if (activity.isActivityActive()) {
                Iap.getIapClient(activity).enablePendingPurchase()
            }
            // On success, consumables bought earlier but not yet settled are sent to the server;
            // on any other status the user gets a tip built from the status code.
            val status = checkAndGetHuaWeiPayEnvironmentStatus()
            if (status.statusCode == OrderStatusCode.ORDER_STATE_SUCCESS) {
                tryConsumeOwnedOrders()
            } else {
                showTipAndReportOnFailure(status, true)
            }
        }
    }

    private var view: HuaweiPayView? = null
    private var lifecycle: Lifecycle? = null
    private var scope: LifecycleCoroutineScope? = null

    /**
     * Starts a product list load on the stored scope and hands the resulting list to the view once
     * both the server fetch and the Huawei SDK lookup have finished.
     */
    override fun detach() {
        scope?.launchSafe {
            val list = loadProductList()
            view?.onShowHuaWeiProductList(list)
        }
    }

    /**
     * A purchase only goes to the SDK after the environment is ready and the server has created an
     * order with a trade number; sign-in problems open the SDK's resolution screen instead.
     */
    override fun startPurchase(product: CoinProduct) {
        scope?.launchSafe {
            val status = checkAndGetHuaWeiPayEnvironmentStatus()
            if (status.statusCode == OrderStatusCode.ORDER_STATE_SUCCESS) {
                val orderBean = createOrderFromServer(product)
                log.log("startHuaWeiPay createOrderFromServer TradeNo:${orderBean?.outTradeNo}")
                // A null order covers both a server failure and any exception inside
                // createOrderFromServer, and an order without a usable trade number is treated the
                // same way.
                if (orderBean == null || orderBean.outTradeNo.isNullish()) {
                    view?.onHuaWeiPayFailed(getString(PayStrings.createOrderFailed))
                } else {
                    startHuaWeiPayBySdk(product, orderBean)
                }
            } else if (status.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                // The status carries the SDK's resolution screen; its outcome comes back to
                // onActivityResult under HUAWEI_REQ_REQUEST_ENV.
                try {
                    //6001 is your request code
                    status.startResolutionForResult(view?.topActivity, HUAWEI_REQ_REQUEST_ENV)
                } catch (exp: IntentSender.SendIntentException) {
                    // Failure is reported with an empty message because the resolution screen
                    // could not be opened.
                    view?.onHuaWeiPayFailed("")
                    log.log("startHuaWeiPay ORDER_HWID_NOT_LOGIN catch onHuaWeiPayFailed")
                }
            } else {
                // Any other environment code shows the code-based tip and then ends the purchase
                // as failed.
                showTipAndReportOnFailure(status, true)
                view?.onHuaWeiPayFailed("")
                log.log("startHuaWeiPay ${status.statusCode} onHuaWeiPayFailed")
            }
        }
    }

    /**
     * Handling runs in a coroutine that first waits one second, then dispatches on the request
     * code that was passed to startResolutionForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        scope?.launchSafe {
            delay(1000)
            log.log("onActivityResult requestCode:$requestCode, resultCode:$resultCode")
            when (requestCode) {
                HUAWEI_REQ_REQUEST_ENV -> {
                    data?.let { IapClientHelper.parseRespCodeFromIntent(it) }
                }

                HUAWEI_REQ_START_PAY -> {
                    if (data == null) {
                        log.log("onActivityResult REQUEST_START_HUAWEI_PAY data == null")
                    }
                    val activity = view?.topActivity
                    activity.isActivityActive()
                    // The purchase result is parsed through a client built from the current top
                    // activity, even if data was null.
                    val client = Iap.getIapClient(activity)
                    val purchaseResultInfo = client.parsePurchaseResultInfoFromIntent(data)
                    log.log("onActivityResult purchaseResultInfo.returnCode:${purchaseResultInfo.returnCode}")
                    // Only ORDER_STATE_SUCCESS leads to server verification; the other branches
                    // only report to the view, and the failure branch also retries settling owned
                    // purchases.
                    when (purchaseResultInfo.returnCode) {
                        OrderStatusCode.ORDER_STATE_SUCCESS -> {
                            // The success case verifies the purchase data and its signature with
                            // the server in a separate coroutine; the view hears of success only
                            // when the server returns a result bean.
                            scope?.launchSafe {
                                val inAppPurchaseData = purchaseResultInfo.inAppPurchaseData
                                val inAppPurchaseDataSignature = purchaseResultInfo.inAppDataSignature
                                log.log("inAppPurchaseData:$inAppPurchaseData")
                                log.log("inAppPurchaseDataSignature:$inAppPurchaseDataSignature")
                                val payResultBean = checkTradeStatusFromServer(inAppPurchaseData, inAppPurchaseDataSignature)
                                log.log("onActivityResult checkTradeStatusFromServer:$payResultBean")
                                if (payResultBean != null) {
                                    view?.onHuaWeiPaySuccess()
                                    log.log("onActivityResult onHuaWeiPaySuccess ")
                                } else {
                                    view?.onHuaWeiPayFailed(getString(PayStrings.payFailed))
                                    log.log("onActivityResult payResultBean == null ")
                                }
                            }
                        }

                        // These codes end the purchase as failed, and owned purchases are then
                        // queried again so that a product already held is sent to the server for
                        // settling.
                        OrderStatusCode.ORDER_STATE_FAILED,
                        1,
                        OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                            view?.onHuaWeiPayFailed(getString(PayStrings.payFailed))
                            log.log("onActivityResult onHuaWeiPayFailed returnCode:${purchaseResultInfo.returnCode} ")
                            tryConsumeOwnedOrders()
                        }

                        // A pending order is reported through the failure callback with its own
                        // message, not as a success.
                        OrderStatusCode.ORDER_STATE_PENDING -> {
                            view?.onHuaWeiPayFailed(getString(PayStrings.orderPending))
                            log.log("onActivityResult onHuaWeiPayFailed OrderStatusCode.ORDER_STATE_PENDING ")
                        }

                        // A cancel is reported through its own callback, so the view can tell it
                        // apart from a failure.
                        OrderStatusCode.ORDER_STATE_CANCEL -> {
                            view?.onHuaWeiPayUserCancel()
                            log.log("onActivityResult onPayUserCancel ")
                        }

                        else -> {
                            // Any return code not listed above falls back to the generic payment
                            // failure message.
                            view?.onHuaWeiPayFailed(getString(PayStrings.payFailed))
                            log.log("onActivityResult onHuaWeiPayFailed else")
                        }
                    }
                }

                else -> log.log("onActivityResult else returnCode:$requestCode")
            }
        }
    }

    /**
     * Sends one owned purchase to the server for verification; the outcome is only logged and
     * nothing is reported to the view.
     */
    private fun consumeOwnedPurchase(inAppPurchaseData: String, inAppPurchaseDataSignature: String, isComeFromTryConsumer: Boolean) {
        scope?.launchSafe {
            log.log("consumeProduct: $inAppPurchaseData")
            val payResultBean = checkTradeStatusFromServer(inAppPurchaseData, inAppPurchaseDataSignature)
            if (payResultBean != null) {
                log.log("consumeProduct success : $inAppPurchaseData")
            } else {
                log.log("consumeProduct failed : $inAppPurchaseData")
            }
        }
    }

    /**
     * Runs on the IO dispatcher; any Throwable from creating the service or the call turns into
     * null, which startPurchase treats as a failed order.
     */
    private suspend fun createOrderFromServer(product: CoinProduct): HuaWeiPayOrderBean? {
        return withContext(Dispatchers.IO) {
            try {
                // The order is built from the product id and price plus two fixed string
                // arguments.
                val orderParam = ParamCreateOrder(
                    product.id,
                    product.price,
                    "15",
                    "58"
                )
                val payService = NetworkManager.createService(PayService::class.java)
                val orderBean = payService.createOrder(orderParam)
                orderBean
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Turns every field of a ProductInfo into a bracketed, comma-separated string for logging; a
     * null receiver gives "null" for each field instead of throwing.
     */
    private fun ProductInfo?.formatProductInfo(): String {
        val s = StringBuilder().apply {
            append("[")
            append("productId:").append(this@formatProductInfo?.productId).append(",")
            append("priceType:").append(this@formatProductInfo?.priceType).append(",")
            append("price:").append(this@formatProductInfo?.price).append(",")
            append("microsPrice:").append(this@formatProductInfo?.microsPrice).append(",")
            append("originalLocalPrice:").append(this@formatProductInfo?.originalLocalPrice).append(",")
            append("originalMicroPrice:").append(this@formatProductInfo?.originalMicroPrice).append(",")
            append("currency:").append(this@formatProductInfo?.currency).append(",")
            append("productName:").append(this@formatProductInfo?.productName).append(",")
            append("productDesc:").append(this@formatProductInfo?.productDesc).append(",")
            append("subPeriod:").append(this@formatProductInfo?.subPeriod).append(",")
            append("offerUsedStatus:").append(this@formatProductInfo?.offerUsedStatus).append(",")
            append("subSpecialPrice:").append(this@formatProductInfo?.subSpecialPrice).append(",")
            append("subSpecialPriceMicros:").append(this@formatProductInfo?.subSpecialPriceMicros).append(",")
            append("subSpecialPeriod:").append(this@formatProductInfo?.subSpecialPeriod).append(",")
            append("subSpecialPeriodCycles:").append(this@formatProductInfo?.subSpecialPeriodCycles).append(",")
            append("subFreeTrialPeriod:").append(this@formatProductInfo?.subFreeTrialPeriod).append(",")
            append("subGroupId:").append(this@formatProductInfo?.subGroupId).append(",")
            append("subGroupTitle:").append(this@formatProductInfo?.subGroupTitle).append(",")
            append("subProductLevel:").append(this@formatProductInfo?.subProductLevel).append(",")
            append("status:").append(this@formatProductInfo?.status).append("]")
        }
        return s.toString()
    }

    /**
     * Enables pending purchases on the SDK client only when the top activity is live; otherwise it
     * only logs and returns.
     */
    private fun enablePendingPurchase2() {
        log.log("enablePendingPurchase")
        val activity = view?.topActivity
        if (activity.isActivityActive()) {
            Iap.getIapClient(activity).enablePendingPurchase()
        } else {
            log.log("enablePendingPurchase, return")
        }
    }

    /**
     * Area-not-supported gets its own message; success and -100002, the code the environment check
     * returns for an inactive activity, leave the tip empty; any other code is formatted into the
     * message, e.g. a status code of 7 gives payFailedWithCode filled with "7".
     */
    private fun showTipAndReportOnFailure(status: Status, failed: Boolean) {
        val stringBuilder = StringBuilder()
        if (status.statusCode == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
            stringBuilder.append(getString(PayStrings.areaNotSupported))
        } else if (status.statusCode != OrderStatusCode.ORDER_STATE_SUCCESS && status.statusCode != -100002) {
            stringBuilder.append(getFormattedString(PayStrings.payFailedWithCode, status.statusCode.toString()))
        }
        val tip = stringBuilder.toString()
        // Every call in this class passes true, and an empty tip is still handed to the view.
        if (failed) {
            view?.onShowHuaWeiPayTip(tip)
        }
    }

    /**
     * Fetches the server list on IO, then a child coroutine on Main shows the coin balance and,
     * unless Huawei data has already been shown once, the server list for quick display. It then
     * switches to Main for the SDK lookup and returns the same list with Huawei data filled in
     * where it matched.
     */
    suspend fun loadProductList(): CoinProductList = withContext(Dispatchers.IO) {
        val list = fetchProductListFromServer()
        log.log("loadProductsFromServer:$list")
        launchSafe(Dispatchers.Main) {
            list.coinCount?.let { coinCount ->
                view?.onShowCoinBalance(coinCount)
            }

            // 快速展示 UI 绑定元件
            if (!hasOnShowHuaWeiProductList) {
                view?.onShowHuaWeiProductList(list)
            }
        }
        // 下一步检测数据是否在 huawei 后台
        withContext(Dispatchers.Main) {
            loadProductsFromHuaweiSdk(list)
        }
    }

    /**
     * Suspends until the SDK answers and resumes with the same list object on every path,
     * including failure, an inactive activity or an empty list, so callers always get the server
     * products back. Matching Huawei data is written into those products in place.
     */
    private suspend fun loadProductsFromHuaweiSdk(list: CoinProductList): CoinProductList = suspendCancellableCoroutine { continuation ->
        val products = list.products
        log.log("loadProductsFromHuaweiSDK.. ")
        if (!products.isNullOrEmpty()) {
            // Null or blank ids are left out of the SDK request, so such products can never
            // receive Huawei data.
            val productIdList = mutableListOf<String>().apply {
                products.forEach {
                    it.id?.let { id ->
                        if (!id.isBlank()) {
                            add(id)
                        }
                    }
                }
            }
            val param = ProductInfoReq().apply {
                this.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
                this.productIds = productIdList
            }
            val activity = view?.topActivity
            if (activity.isActivityActive()) {
                // Example: server products with ids a and b, and an SDK answer for b only, means
                // only b gets huaweiProduct set while a keeps its previous value.
                Iap.getIapClient(activity).obtainProductInfo(param).addOnSuccessListener { productInfoResult ->
                    val productList = productInfoResult.productInfoList
                    productList.forEach {
                        log.log("loadProductsFromHuaweiSDK:${it.formatProductInfo()}")
                    }
                    // The flag is set as soon as the SDK returns any product info, even if none of
                    // it matches a server id.
                    if (productList.size > 0) {
                        hasOnShowHuaWeiProductList = true
                    }
                    list.products?.forEach { product ->
                        val huaweiInfo = productList.find { huaweiInfo ->
                            huaweiInfo.productId == product.id
                        }
                        if (huaweiInfo != null) {
                            product.huaweiProduct = HuaWeiProduct().apply {
                                this.productId = huaweiInfo.productId
                                this.priceType = huaweiInfo.priceType
                                this.price = huaweiInfo.price
                                this.microsPrice = huaweiInfo.microsPrice
                                this.originalLocalPrice = huaweiInfo.originalLocalPrice
                                this.originalMicroPrice = huaweiInfo.originalMicroPrice
                                this.currency = huaweiInfo.currency
                                this.productName = huaweiInfo.productName
                                this.productDesc = huaweiInfo.productDesc
                                this.subPeriod = huaweiInfo.subPeriod
                                this.offerUsedStatus = huaweiInfo.offerUsedStatus
                                this.subSpecialPrice = huaweiInfo.subSpecialPrice
                                this.subSpecialPriceMicros = huaweiInfo.subSpecialPriceMicros
                                this.subSpecialPeriod = huaweiInfo.subSpecialPeriod
                                this.subSpecialPeriodCycles = huaweiInfo.subSpecialPeriodCycles
                                this.subFreeTrialPeriod = huaweiInfo.subFreeTrialPeriod
                                this.subGroupId = huaweiInfo.subGroupId
                                this.subGroupTitle = huaweiInfo.subGroupTitle
                                this.subProductLevel = huaweiInfo.subProductLevel
                            }
                            log.log("loadProductsFromHuaweiImpl huaweiProduct ${product.id} update")
                        }
                    }
                    // 华为产品已经更新了
                    continuation.resume(list)
                }.addOnFailureListener label@{ e ->
                    val statusCode = if (e is IapApiException) {
                        e.statusCode
                    } else {
                        -100001
                    }
                    continuation.resume(list)
                    log.log("loadProductsFromHuaweiSDK OnFailure:$statusCode")
                }
                continuation.invokeOnCancellation { }
            } else {
                // activity invalid 认为网络请求失败, 取消后续操作
                continuation.resume(list)
            }
        } else {
            log.log("loadProductsFromHuaweiSDK products isNullOrEmpty")
            continuation.resume(list)
        }
    }

    /**
     * A null response and any Throwable both give an empty CoinProductList, so callers always
     * receive a list object.
     */
    private suspend fun fetchProductListFromServer(): CoinProductList {
        return try {
            val payService = NetworkManager.createService(PayService::class.java)
            payService.getProductList("default", "0") ?: CoinProductList()
        } catch (e: Throwable) {
            CoinProductList()
        }
    }

    /**
     * The server's trade number goes into developerPayload, so the purchase the SDK reports
     * carries the order the server created. If the activity is not live, no purchase starts and
     * the view is not told.
     */
    private fun startHuaWeiPayBySdk(product: CoinProduct, orderBean: HuaWeiPayOrderBean) {
        log.log("startHuaWeiPayBySdk ${product.id}.. ${orderBean.outTradeNo}")
        val req = PurchaseIntentReq()
        req.productId = product.id
        req.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        req.developerPayload = orderBean.outTradeNo

        val activity = view?.topActivity
        if (activity.isActivityActive()) {
            Iap.getIapClient(activity).createPurchaseIntent(req).addOnSuccessListener { result ->
                val status = result.status
                // With a resolution, the SDK payment screen opens and its result comes back to
                // onActivityResult under HUAWEI_REQ_START_PAY; without one, the outcome is only
                // logged.
                if (status.hasResolution()) {
                    try {
                        log.log("startHuaWeiPayBySdk addOnSuccessListener startResolutionForResult")
                        status.startResolutionForResult(
                            activity,
                            HUAWEI_REQ_START_PAY
                        )
                    } catch (exp: IntentSender.SendIntentException) {
                        view?.onHuaWeiPayFailed(getString(PayStrings.openPayPanelFailed))
                        log.log("startHuaWeiPay onHuaWeiPayFailed open huawei panel exception")
                    }
                } else {
                    log.log("startHuaWeiPayBySdk addOnSuccessListener  not hasResolution()")
                }
            }.addOnFailureListener { e ->
                if (e is IapApiException) {
                    val status = e.status
                    val statusCode = e.statusCode
                    val failedTip = getFormattedString(PayStrings.payFailedWithCode, statusCode.toString())
                    view?.onHuaWeiPayFailed(failedTip)
                    log.log("startHuaWeiPay statusCode:${status.statusCode} onHuaWeiPayFailed statusMessage:${status.statusMessage}")
                } else {
                    val failedTip = getFormattedString(PayStrings.payFailedWithCode, "HIFAMI_3")
                    view?.onHuaWeiPayFailed(failedTip)
                    log.log("startHuaWeiPay onHuaWeiPayFailed HIFAMI_3")
                }
            }
        }
    }

    /**
     * Queries the consumables the user already owns and sends each one to the server, which lets
     * purchases left unsettled by an earlier session be completed.
     */
    private fun tryConsumeOwnedOrders() {
        val activity = view?.topActivity
        if (activity.isActivityActive()) {
            val req =
                OwnedPurchasesReq()
            req.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
            log.log("tryConsumeOwnedOrder..")
            Iap.getIapClient(activity).obtainOwnedPurchases(req)
                .addOnSuccessListener { result ->
                    val purchaseDataList = result?.inAppPurchaseDataList
                    if (purchaseDataList != null) {
                        log.log("tryConsumeOwnedOrder find owned purchases ${purchaseDataList.size}")
                        // Purchase data and signatures are paired by index, so this depends on the
                        // two SDK lists having the same length and order; each pair is verified in
                        // its own coroutine.
                        for (index in purchaseDataList.indices) {
                            val json = purchaseDataList[index]
                            val signature = result.inAppSignature[index]
                            consumeOwnedPurchase(json, signature, true)
                        }
                    } else {
                        log.log("tryConsumeOwnedOrder find ")
                    }
                }
                .addOnFailureListener { e ->
                    if (e is IapApiException) {
                        val status = e.status
                        val statusCode = e.statusCode
                    }
                }
        }
    }

    /**
     * A null, destroyed or finishing activity counts as not live; every check is logged with the
     * activity and both flags.
     */
    private fun Activity?.isActivityActive(): Boolean {
        val exist = this != null && !isDestroyed && !isFinishing
        log.log("activityIsActive:$exist, $this ${this?.isDestroyed} ${this?.isFinishing}")
        return exist
    }

    /**
     * A cached success is returned at once without calling the SDK. Otherwise isEnvReady decides:
     * a success wraps its return code in a Status, an IapApiException gives its own status, other
     * exceptions give -100001, and all three are cached. An inactive activity returns -100002
     * without caching.
     */
    private suspend fun checkAndGetHuaWeiPayEnvironmentStatus(): Status = suspendCancellableCoroutine { continuations ->
        log.log("checkAndGetHuaWeiPayEnvironmentStatus..")
        val cachedStatus = cachedHuaWeiPayStatus
        if (cachedStatus != null && cachedStatus.statusCode == OrderStatusCode.ORDER_STATE_SUCCESS) {
            log.log("checkAndGetHuaWeiPayEnvironmentStatus return cached status")
            continuations.resume(cachedStatus)
        } else {
            val activity = view?.topActivity
            if (activity.isActivityActive()) {
                Iap.getIapClient(activity).isEnvReady()
                    .addOnSuccessListener { result ->
                        val carrierId = result.carrierId
                        val returnCode = result.returnCode
                        val status = Status(returnCode)
                        cachedHuaWeiPayStatus = status
                        continuations.resume(status)
                        log.log("checkAndGetHuaWeiPayEnvironmentStatus onSuccess returnCode: $returnCode")
                    }
                    .addOnFailureListener { e ->
                        if (e is IapApiException) {
                            val status = e.status
                            cachedHuaWeiPayStatus = status
                            continuations.resume(status)
                            log.log("checkAndGetHuaWeiPayEnvironmentStatus returnCode:${status.statusCode} statusMessage:${status.statusMessage}")
                        } else {
                            val status = Status(-100001)
                            cachedHuaWeiPayStatus = status
                            continuations.resume(status)
                            log.log("checkAndGetHuaWeiPayEnvironmentStatus exception HIFAMI_1")
                        }
                    }
                continuations.invokeOnCancellation { }
            } else {
                continuations.resume(Status(-100002))
            }
        }
    }

    /**
     * Runs on the IO dispatcher; any Throwable becomes null, which callers treat the same as a
     * rejected purchase.
     */
    private suspend fun checkTradeStatusFromServer(inAppPurchaseData: String, inAppPurchaseDataSignature: String): HuaWeiPayResultBean? {
        return withContext(Dispatchers.IO) {
            try {
                val payService = NetworkManager.createService(PayService::class.java)
                payService.checkTradeStatus(inAppPurchaseData, inAppPurchaseDataSignature)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
