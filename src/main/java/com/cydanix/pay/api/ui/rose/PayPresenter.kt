/*
 * Runs an in-app purchase screen against Google Billing, coordinating the server repository, the
 * billing service and the view. init loads the product list and loadSkuList attaches Google
 * prices, so the view can show products. resetPayState must run first to create and connect the
 * billing service: the connected flag gates onResume refreshes, and payments go through
 * billingService. A purchase flows from onProductSelected (server order, then the Google pay
 * sheet) into BillingCallback (server verification, consume, order check), while the paying flag
 * and the PayHandler message 1 track whether a payment is still outstanding.
 */
package com.cydanix.pay.api.ui.rose

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.pay.api.BillingRepository
import app.billing.BillingConfigHolder
import app.billing.BillingProduct2
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.bean.ProductWrapper
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.match.MatchServiceController
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.ids.AppStringRes
import app.router2.Router
import app.pay.sku.PayTracker
import app.pay.sku.SkuPopType
import app.state.ErrorState
import app.state.LoadingState
import app.state.StatusState
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.AppUtils

class PayPresenter(private var view : BuyRoseView?, private var repository : BillingRepository?) : BuyRosePresenter {

    companion object PayPresenterCompanion{
        val TAG : String = PayPresenter::class.java.simpleName
    }

    /**
     * Null until resetPayState runs, so any pay, refresh or query before that is silently skipped.
     */
    private var billingService : BillingSdkPayService? = null
    /**
     * Set by onConnectResult; onResume refreshes nothing until this is true.
     */
    private var connected = false
    /**
     * True from the moment the pay sheet is launched until onPayFinished or the PayHandler timeout
     * clears it; onResume skips refreshes while it is set.
     */
    private var paying = false
    private var productWrapper : ProductWrapper? = null
    /**
     * The currently selected product, read by every tracking call in BillingCallback to report
     * counts, prices and currency.
     */
    private var product : Product? = null
    /**
     * Keeps the last order sent to billing so onPayApiResult can report its out_trade_no.
     */
    private var billingProduct : BillingProduct? = null
    private val className = PayPresenter::class.java.simpleName
    /**
     * Shared by init and loadSkuList, so a single automatic retry is allowed across both failure
     * paths combined.
     */
    private var firstLoad = true
    /**
     * Runs on the main looper so message 1 can touch the view; message 1 marks a purchase whose
     * confirmation took too long or is still pending.
     */
    private val handler = PayHandler(Looper.getMainLooper())

    override fun checkGoogleOrder(googleId: String, cb: (Boolean) -> Unit) {
        repository?.checkGooglePurchase(googleId, cb)
    }

    override fun payWithPurchase(
        purchase: LocalPurchase?,
        billingProduct: BillingProduct,
        retry: Int,
        pay_result_code: Int?,
        cb: (Boolean?, Int?, BillingPayResult?) -> Unit
    ) {
        repository?.submitPurchase(purchase, billingProduct, retry, pay_result_code, cb)
    }

    /**
     * Pauses nothing here but stops the match service outright; release later starts and resumes
     * it again.
     */
    override fun resetPayState(){
        MatchServiceController.stop()
        // Connection happens asynchronously; the result arrives in
        // BillingCallback.onConnectResult.
        billingService = BillingConfigHolder.getBillingManager().getPayService(view?.getActivity(), BillingProduct2.GOOGLEBILLING.key) as BillingSdkPayService
        billingService?.setCallback(BillingCallback())
        billingService?.initialize()
    }

    /**
     * Starts a purchase: creates a server order first, then opens Google billing with the server's
     * product_id and out_trade_no so the later purchase can be matched to that order.
     */
    override fun onProductSelected(product: Product) {
        this.product = product
        // A product without an id is ordered with an empty id string.
        val productId = product.id ?: ""
        val originPrice = this.product?.product_extra
        val googlePrice = this.product?.googlePrice
        val googlePriceAmountMicros = this.product?.googlePriceAmountMicros
        val googlePriceCurrencyCode = this.product?.googlePriceCurrencyCode
        BillingSdkPayService.logger.log("startGoogleBilling :: product.id:${product.id}, googlePrice:${googlePrice}")
        // Without a Google price the product's details were never loaded, so the order is never
        // created.
        if (googlePrice.isNullish()){
            //数据异常了
            ToastUtils.showResToast(AppStringRes.google_price_missing)
            return
        }
        view?.showLoading()
        val oldScene = PayTracker.getCurrentEvent()
        val oldCategoryName = productWrapper?.id
        // The current tracking event is sent as the scene, the loaded category wrapper's id as the
        // box category, and product_extra as the extra value.
        createOrder(productId, googlePrice, googlePriceAmountMicros, googlePriceCurrencyCode, oldScene, oldCategoryName, originPrice) { success, code, data ->
            BillingSdkPayService.logger.log("startGoogleBilling :: product.id:${product.id}, billingPay: $success, out_trade_no:${data?.out_trade_no}")
            if (success == true){
                BillingSdkPayService.logger.log("$className do server order success")
                billingProduct = BillingProduct().apply {
                    product_id = data?.product_id ?: ""
                    out_trade_no = data?.out_trade_no ?: ""
                    price = googlePrice
                }
                billingService?.pay(billingProduct)
                // paying is set after pay returns, and the match service stays paused until
                // onPayFinished or the PayHandler timeout resumes it.
                paying = true
                MatchServiceController.pause()
            } else {
                BillingSdkPayService.logger.log("$className do server order error")
                view?.hideLoading()
            }
        }
    }

    /**
     * Refreshes only when idle and connected, so returning from the Google pay sheet mid-purchase
     * does not reload products.
     */
    override fun onResume(isRefreshData: Boolean?) {
        if (!paying && connected) {
            if (isRefreshData == true) {
                view?.refreshData()
            }
            billingService?.refreshProducts()
        }
    }

    /**
     * Receives every billing event and carries a purchase through server verification, consumption
     * and final order check, ending in onPayFinished or the PayHandler message.
     */
    private inner class BillingCallback : BillingSdkPayService.PayCallback{
        /**
         * Single cleanup point for a purchase: hides loading, clears paying and resumes the match
         * service.
         */
        override fun onPayFinished() {
            view?.hideLoading()
            paying = false
            MatchServiceController.resume()
        }

        override fun onPurchaseResult(pay_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: BillingSdkPayService.PayScene?) {
            BillingSdkPayService.logger.log("upPayResult ${data.out_trade_no}  ${data.product_id}")
            // The reported count is sku_count plus present_count, for example 100 and 20 give
            // "120"; a null sku_count reports the string "null".
            PayTracker.trackPayOrderInfo(product?.sku_count?.plus(product?.present_count ?: 0).toString(),
                pay_result_code.toString(), product?.price, product?.payment_dollar, (product?.googlePriceAmountMicros)?.toFloat(),
                product?.googlePriceCurrencyCode, data.out_trade_no, purchase?.orderId, scene?.toString(), view?.getSkuName()?.value, "tcoin", product?.id, "google")

            var retry = 0
            // CURRENT means the purchase just made on this screen, submitted with retry 0 under a
            // loading message; any other scene is an earlier purchase being replayed, submitted
            // with retry 1.
            if (scene == BillingSdkPayService.PayScene.CURRENT){
                retry = 0
                val msg = view?.getActivity()?.getString(AppStringRes.pay_result_loading)
                view?.showLoading(msg)
            } else {
                retry = 1
                PayTracker.trackGpayPayRetry(view?.getSkuName()?.value, view?.getSkuName()?.valueCn, "进入购买金币页面", data.out_trade_no, purchase?.orderId ?: "", purchase?.state.toString())
            }
            payWithPurchase(purchase, data, retry, pay_result_code) { success, code, info ->
                if (success == true && info != null) {
                    // Counts as verified only when the server says this user owns the purchase and
                    // at least one payment succeeded; anything else falls through to the error
                    // path.
                    if (info.is_owner == 1 && (info.pay_success ?: 0) >= 1) {
                        PayTracker.reportPayResult(product?.sku_count?.plus(product?.present_count ?: 0).toString(), true, null,
                            product?.price, product?.payment_dollar, (product?.googlePriceAmountMicros)?.toFloat(), product?.googlePriceCurrencyCode,
                            data.out_trade_no, purchase?.orderId, scene?.toString(), view?.getSkuName()?.value, info.purchaseState?.toString(), null, product?.id, "google")
                        BillingSdkPayService.logger.log("upPayResult ${data.out_trade_no}  ${data.product_id} result.purchaseState:" + (info.purchaseState))
                        // State 0 is consumed straight away and, for a CURRENT purchase, a 7000 ms
                        // timer is armed; onConsumeResult cancels it once the order check passes,
                        // otherwise PayHandler shows the pending dialog.
                        if (info.purchaseState?.toInt() == 0) {
                            view?.onPayResultSuccess()
                            billingService?.consumePurchase(purchase, data, scene)//执行consume流程
                            if (scene == BillingSdkPayService.PayScene.CURRENT) {
                                handler.removeMessages(1)
                                handler.sendEmptyMessageDelayed(1, 7000)
                            }
                        } else {
                            // Any other purchase state shows the pending dialog at once instead of
                            // consuming.
                            if (scene == BillingSdkPayService.PayScene.CURRENT) {
                                handler.removeMessages(1)
                                handler.sendEmptyMessage(1)
                            }
                        }
                        // Skips onPayFinished here; cleanup comes later from onConsumeResult or
                        // PayHandler.
                        return@payWithPurchase
                    }
                }
                BillingSdkPayService.logger.log("upPayResult error, ${data.out_trade_no}  ${data.product_id}")
                onPayFinished()
            }
        }

        /**
         * On success the product prices are re-queried and the view reloads; on failure the view
         * offers a reload.
         */
        override fun onConnectResult(success: Boolean) {
            BillingSdkPayService.logger.log("initBilling connectSuccess:${success}")
            if (success){
                connected = true
                billingService?.refreshProducts()
                view?.refreshData()
            } else {
                connected = false
                view?.showReload()
            }
        }

        /**
         * A non-zero consume code returns before onPayFinished, leaving cleanup to a pending
         * PayHandler message if one was armed.
         */
        override fun onConsumeResult(consume_result_code: Int, purchase: LocalPurchase?, data: BillingProduct, scene: BillingSdkPayService.PayScene?) {
            BillingSdkPayService.logger.log("consume ${data.product_id} ${data.out_trade_no} ${consume_result_code}")
            PayTracker.trackGpayConsumeResult(view?.getSkuName()?.value, view?.getSkuName()?.valueCn, data.out_trade_no,
                purchase?.orderId ?: "", consume_result_code, scene?.toString())
            if (consume_result_code != 0) {
                return
            }
            EventBusHelper.post2(StatusState(1))
            // The Google order id is checked with the server before success is shown; an empty id
            // is sent when the purchase is null.
            checkGoogleOrder(purchase?.orderId ?: "") { checkGoogleOrderResult ->
                BillingSdkPayService.logger.log("payConsume ${data.product_id} ${data.out_trade_no} $consume_result_code $scene")
                if (checkGoogleOrderResult == true) {
                    if (scene == BillingSdkPayService.PayScene.HISTORY) {
                        view?.refreshData()
                    } else {
                        // Cancels the 7000 ms pending timer armed in onPurchaseResult, since the
                        // purchase is now confirmed.
                        handler.removeMessages(1)
                        EventBusHelper.post2(LoadingState())
                        EventBusHelper.post2(ErrorState())
                        // The two H5 sku types get the H5 success toast and callback; the coin
                        // page with sku_type 0 opens the result page with the product, and every
                        // other type gets a toast and closes the dialog.
                        if(view?.getSkuName() != SkuPopType.SKU_BUY_COINS_H5_PAGE && view?.getSkuName() != SkuPopType.SKU_OTHER_BUY_COINS_HALF_POP_H5){
                            if (view?.getSkuName() == SkuPopType.SKU_BUY_COINS_PAGE && product?.sku_type == 0) {
                                Router.route("/pay/buy_coin_result")
                                    .addParameter("product", product)
                                    .build()
                            } else {
                                ToastUtils.showTextToast(view?.getActivity()?.getString(AppStringRes.pay_success))
                                view?.closeDialog()
                            }
                        } else {
                            ToastUtils.showTextToast(view?.getActivity()?.getString(AppStringRes.pay_success_h5))
                            view?.onH5RequestPaySuccess()
                        }
                    }
                }
                if (scene == BillingSdkPayService.PayScene.HISTORY) {//历史订单消耗监听
                    PayTracker.trackPayRetryResult(view?.getSkuName()?.value,
                        view?.getSkuName()?.valueCn, "进入购买金币页面", data.out_trade_no, purchase?.orderId ?: "", checkGoogleOrderResult == true)
                }
                // Runs whether or not the order check succeeded, ending the purchase either way.
                onPayFinished()
            }
        }

        override fun onGooglePayResult(code: String, success: Boolean) {
            BillingSdkPayService.logger.log("payGooglePayResult code:${code} success = ${success}, currentProduct:${product?.id}")
            PayTracker.reportPayResult(product?.sku_count?.plus(product?.present_count ?: 0).toString(), success, code,
                product?.price, product?.payment_dollar, (product?.googlePriceAmountMicros)?.toFloat(), product?.googlePriceCurrencyCode,
                null, null, null, view?.getSkuName()?.value, null, null, product?.id, "google")
            // Only this exact code counts as a cancel; the running total is kept in default
            // storage under save_pay_cancel_num.
            if (code == "1user_canceled") {
                val userCanceledGO = StorageManager.getDefaultStorage().getInt("save_pay_cancel_num", 0)
                StorageManager.getDefaultStorage().putInt("save_pay_cancel_num", userCanceledGO + 1)
            }
            if (view?.canShowFeedback() == true) {
                Router.route("/pay/fail/feedback").build()
            }
        }

        override fun onPayApiResult(code: String, success: Boolean) {
            BillingSdkPayService.logger.log("payApiResult code:${code}, success = ${success} currentProduct:${product?.id}")
            PayTracker.trackPayApiResult(product?.sku_count?.plus(product?.present_count ?: 0).toString(), success, code,
                product?.price, product?.payment_dollar, (product?.googlePriceAmountMicros)?.toFloat(), product?.googlePriceCurrencyCode,
                billingProduct?.out_trade_no, view?.getSkuName()?.value, "tcoin", product?.id, "google")
        }
    }

    /**
     * Message 1 ends a purchase the same way onPayFinished does, then shows the pending dialog and
     * posts StatusState(0), the counterpart of the StatusState(1) posted on consume.
     */
    private inner class PayHandler(looper : Looper) : Handler(looper){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1){
                view?.hideLoading()
                paying = false
                MatchServiceController.resume()
                // Closing the pending dialog also closes the view's dialog.
                NavigationManager.showDialog(BuyPendingDialog.create(view?.getSkuName()?.valueCn){
                    view?.closeDialog()
                })
                EventBusHelper.post2(StatusState(0))
            }
        }
    }

    /**
     * Loads the product list; a null categoryId is sent as the string "null" because toString is
     * called on the nullable Int.
     */
    override fun init(promotionCode: String?, categoryId : Int?) {
        BillingSdkPayService.logger.log("$className init:: ")
        view?.showLoading()
        repository?.getProductList(promotionCode, categoryId.toString()) { success, code, productWrapper ->
            if(success == true) {
                showProductsIfAttached(productWrapper)
            } else if (firstLoad){
                firstLoad = false
                init(promotionCode, categoryId)
            } else {
                view?.showReload()
                PayTracker.trackGpayPageError(view?.getSkuName()?.value, view?.getSkuName()?.valueCn, "product_list_interface_error", code, productWrapper != null)
            }
            view?.hideLoading()
        }
    }

    override fun isPaying(): Boolean {
        return paying
    }

    /**
     * Despite the name, this buys the product: it fetches Google details for the id, builds a
     * minimal Product holding only id and prices, and hands it to onProductSelected.
     */
    override fun consumeProduct(productId: String) {
        view?.showLoading()
        val p = Product()
        p.id = productId
        billingService?.queryProductDetails(productId) { productDetail ->
            BillingSdkPayService.logger.log("payFromH5 productId:${productId} ${productDetail}")
            p.googlePrice = productDetail.price
            p.googlePriceAmountMicros = productDetail.price_amount_micros
            p.googlePriceCurrencyCode = productDetail.price_currency_code
            onProductSelected(p)
        }
    }

    /**
     * Nulling view and repository turns every later callback and request into a no-op; the pending
     * timer is cancelled and the match service stopped in resetPayState is started and resumed.
     */
    override fun release() {
        view = null
        repository = null
        billingService?.destroy()
        connected = false
        handler.removeMessages(1)
        MatchServiceController.start()
        MatchServiceController.resume()
    }

    fun createOrder(productId : String, price : String?, price_amount_micros : Long?, price_currency_code : String?,
                    scene : String?, box_category_id : Int?, extra : String?, cb: (Boolean, Int?, BillingProduct?) -> Unit){
        repository?.createOrder(productId, price, price_amount_micros, price_currency_code, scene, box_category_id, extra, cb)
    }

    /**
     * Skips loading prices when the view's activity is gone, so no product list is shown on a dead
     * screen.
     */
    fun showProductsIfAttached(data: ProductWrapper?) {
        if (AppUtils.isActivityAlive(view?.getActivity())){
            loadSkuList(data)
        }
    }

    /**
     * Queries Google for every product id plus every non-empty extra id, then copies the prices
     * back: for products A with extra X and B with no extra, the query is [A, X, B], A gets
     * googlePrice from A and googleInitPrice from X.
     */
    fun loadSkuList(data: ProductWrapper?) {
        BillingSdkPayService.logger.log("getSkuList")
        productWrapper = data
        val products = productWrapper?.products
        products?.let {
            val skuList = mutableListOf<String?>()
            skuList.addAll(it.map{ product ->product.id})
            // Empty or null extra values are dropped so they never become a queried id.
            skuList.addAll(it.map{ product ->product.extra}.filterNot{ originPrice ->originPrice.isNullOrEmpty()})
            billingService?.querySkuDetails(skuList.distinct()){ success, responseCode, googlePricesMap ->
                BillingSdkPayService.logger.log("getSkuList::${success}， code:${responseCode}")
                if (success == true) {
                    it.forEach { product ->
                        product.googlePrice = googlePricesMap?.get(product.id)?.price
                        // googleInitPrice comes from the extra id, while the other three price
                        // fields come from the product's own id.
                        product.googleInitPrice = googlePricesMap?.get(product.extra)?.price
                        product.googlePriceAmountMicros = googlePricesMap?.get(product.id)?.price_amount_micros
                        product.googlePriceCurrencyCode = googlePricesMap?.get(product.id)?.price_currency_code
                    }
                    BillingSdkPayService.logger.log("showProductList :: ${it.toString()}")
                    ThreadUtils.runOnMainDelayedWithDefaults {
                        view?.showProductList(data)
                    }
                } else if (firstLoad) {
                    firstLoad = false
                    loadSkuList(data)
                } else {
                    ThreadUtils.runOnMainDelayedWithDefaults {
                        view?.showReload()
                        if (view?.getSkuName() != SkuPopType.SKU_BUY_COINS_H5_PAGE) {
                            view?.getSkuName()
                        }
                        view?.showProductList(data)
                    }
                    PayTracker.trackGpayPageError(view?.getSkuName()?.value, view?.getSkuName()?.valueCn, "google_interface_error",
                        responseCode.toString(), !googlePricesMap.isNullOrEmpty())
                }
            }
        }
    }
}
