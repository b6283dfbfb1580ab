/*
 * Shows a full-screen dialog that loads an H5 purchase page in a web view and connects it to
 * native billing. The page asks for products and starts payments through EventBus events. When
 * payMethod is 1 the request goes to BuyRosePresenter (the Google product list); other values go
 * to the Huawei pay ability. Product lists arrive later through showProductList or
 * onShowHuaWeiProductList, and a callback name the page stored earlier is answered when the data
 * lands. A finished purchase calls onPaySuccessFunction() in the page and emits PaySuccessEvent on
 * FlowEventBus.
 */
package com.cydanix.pay.api.ui.rose

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsSdk
import app.common2.ChannelManager
import app.common2.SceneManager
import app.common2.showTextToast
import app.common2.ToastUtils.showTextToastWithDuration
import app.domain.DomainUrlHelper
import app.event.EventBusHelper
import app.event.FlowEventBus
import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import app.event7.CloseDialogEvent
import app.event7.PaySuccessEvent
import app.event7.RechargeRequestEvent
import res.AppAnimRes
import app.ids.AppStringRes
import res.AppStyleRes
import app.locale2.LocaleManager
import app.navigation.Effect
import app.navigation.NavExtra
import app.pay.api.PayApiClient
import app.pay.sku.SkuPopType
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import app.util5.JsonUtils
import app.webview.WebViewManager
import analytics.AnalyticsApi
import com.cydanix.pay.api.bean.GoogleProducts
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.databinding.BuyRoseH5DialogBinding
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import com.cydanix.pay.api.ui.rose.adapter.BuyRoseDialogAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.webview.ui.WebViewContract
import com.alrivio.feature.webview.ui.WebViewListener
import com.alrivio.feature.webview.ui.WebViewPresenter
import com.alrivio.feature.webview.view.MiWebView
import h5.event.H5Event
import h5.event.H5GetPayProductsEvent
import h5.event.H5StartPayEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent
import ui.webview.WebPageFlag
import ui.webview.WebPageHost
import pay.PayPresenter as HuaweiPayAbility
import pay.HuaweiPayView

/**
 * WebPageHost supplies config, url and web view to WebViewPresenter; BuyRoseView takes presenter
 * results; HuaweiPayView takes Huawei billing results.
 */
class BuyRoseDialogH5Fragment : BaseDialogFragment(), WebPageHost, BuyRoseView, BuyRoseDialogAdapter.OnItemSelectedListener, HuaweiPayView {

    /**
     * Stays null until the first onCreateView; later calls reuse the same inflated tree, so
     * initView and initListener run once.
     */
    private var binding: BuyRoseH5DialogBinding? = null

    /**
     * Public page options, read in onCreate, initView and sensorExpose; url is rewritten in
     * initView before it is loaded.
     */
    var from: String? = null  // 页面来源

    var title: String? = null
    var url: String? = null
    var js_enable = true
    var scene: String? = null
    var show_loading = true

    /**
     * Only started on non-Huawei channels; it answers through showProductList and
     * onPayResultSuccess.
     */
    private val presenter: BuyRosePresenter = PayPresenter(this, PayApiClient())
    private val products = ArrayList<Product>()

    private var curProduct: Product? = null
    private var config: WebPageFlag? = null
    private val webPresenter: WebViewContract = WebViewPresenter(this, this)
    private var webview: MiWebView? = null
    private var buyRoseExitDialog: BuyRoseExitRecoverDialog? = null
    /**
     * JS callback name of a Google product request still waiting for data; cleared once the list
     * has been sent.
     */
    private var h5RequestingGoogleProductsName: String? = null

    private var huaweiPay: HuaweiPayAbility? = null

    private var huaweiProducts: com.velneto.pay.base.bean.CoinProductList? = null
    private var gPayProducts: GoogleProducts? = null
    /**
     * Huawei counterpart, never cleared here, so every later onShowHuaWeiProductList pushes the
     * list to the page again.
     */
    private var h5RequestingHuaweiProductsName: String? = null
    /**
     * Taken from each H5StartPayEvent; "gartevia" adds the first-recharge success route after
     * payment.
     */
    private var payFrom: String = ""
    /**
     * Last type reported by onInterceptType, passed as third_zf_type when a URL is intercepted.
     */
    private var mZfType: String? = null

    companion object {
        private const val TAG = "BuyRoseDialogH5Fragment"

        /**
         * Set in onViewCreated and cleared in onDestroy; only this class can write it.
         */
        var isShowing = false
            private set

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, AppStyleRes.DateTimer)
        Router.inject2(this)
        EventBusHelper.register2(this)
        // The Huawei ability exists only on the Huawei channel, so every huaweiPay call elsewhere
        // is a no-op.
        if (ChannelManager.isHuaweiChannel()) {
            huaweiPay = Router.route("/huawei/pay/ability").build() as? HuaweiPayAbility;
        }
        if (from == "buy_coin") {
            Router.route("/on/open/buy/rose/h5/page").build();
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guards the one-time setup when the view is created again for the same fragment.
        if (binding == null) {
            binding = BuyRoseH5DialogBinding.inflate(layoutInflater)
            initView()
            initListener()
            // Huawei products come through onShowHuaWeiProductList instead, so the presenter is
            // not reset or started there.
            if (!ChannelManager.isHuaweiChannel()) {
                presenter.resetPayState()
                presenter.init()
            }
            sensorExpose()
        }
        return binding?.root
    }

    private fun initListener() {
        // Collected on lifecycleScope, so it stops with the lifecycle; any RechargeRequestEvent
        // records the reason and closes the dialog.
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(RechargeRequestEvent::class.java).collect() {
                coinRechargeRequestDismiss = true
                dismissAllowingStateLoss()
            }
        }
        // A tap on the root view that no child consumes closes the dialog.
        binding?.root?.setOnClickListener() {
            dismissAllowingStateLoss()
        }
    }

    private var coinRechargeRequestDismiss = false


    private fun initView() {
        if (ChannelManager.isHuaweiChannel()) {
            huaweiPay?.attach(this, lifecycle)
            huaweiPay?.detach()
        }
        // Back asks the page through onCallBackFunction(): "-1" leaves the dialog open and does
        // nothing, any other result ("1" included) shows the exit recover dialog.
        setOnBackListener {
            webview?.evaluateJavascript("onCallBackFunction()") { value ->
                if (value == "-1") {
                    // 不做任何处理直接返回
                } else {
                    if (value == "1") {
                        // 退出前需要挽留
                        exitShowRecoverTip()
                    } else {
                        // 退出前需要挽留
                        exitShowRecoverTip()
                    }
                }
            }
        }
        webview = binding?.webView
        // js_enable is copied here, so changing it after initView has no effect on this config.
        config = WebPageFlag().apply {
            enabled = js_enable
        }
        webPresenter.config(true)
        webPresenter.mListener = (object : WebViewListener {

            override fun onInterceptType(type: String?) {
                super.onInterceptType(type)
                mZfType = type
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            // The page asks to leave the half dialog: the same URL opens as a full H5 page with
            // its flags and pay type (empty when none), and then this dialog closes.
            override fun onUrlIntercepted(url: String?) {
                super.onUrlIntercepted(url)
                Router.route("/pay/buy_rose/h5").withExtra(
                        NavExtra(effect = Effect(AppAnimRes.enter_from_right, AppAnimRes.exit_to_right))
                ).addParameter("url", url)
                        .addParameter("hide_title_bar", true).addParameter("is_from_buy_rose_dialog", true).addParameter("third_zf_type", mZfType ?: "")
                        .addParameter("page_type", "buy_coin").build()
                dismissAllowingStateLoss()
            }
        })
        // A null url becomes an empty string before rewriting; the rewritten value is also what
        // getPageUrl returns.
        url = DomainUrlHelper.rewriteH5Url(url ?: "")
        webview?.loadURL(url)
        WebViewManager.getConfig().webViewLogListener?.onUrlLoading("enterDH5: = $url")
    }

    private fun exitShowRecoverTip() {
        // The back callback from JS can arrive after the fragment is detached, and
        // childFragmentManager needs it attached.
        if (!isAdded) {
            return
        }
        buyRoseExitDialog = BuyRoseExitRecoverDialog.createInstance()
        // Giving up in the recover dialog closes this dialog as well; keeping it leaves the page
        // open.
        buyRoseExitDialog?.setOnGiveUpListener {
            dismissAllowingStateLoss()
        }
        buyRoseExitDialog?.show(childFragmentManager, "buyRoseRecover")
    }

    /**
     * Only payments whose H5StartPayEvent carried from "gartevia" open the first-recharge
     * success screen.
     */
    private fun handlerFromGarteViaPaySuccess() {
        // 来源于首充
        if (payFrom == "gartevia") {
            // 跳转首充充值成功dialog
            Router.route("/on/h5/first/recharge/success?from=buyrosedialog").build();
            dismissAllowingStateLoss()
        }
    }

    override fun getConfig(): WebPageFlag? {
        return config
    }

    override fun getPageUrl(): String? {
        return url
    }

    override fun getWebView(): MiWebView? {
        return webview
    }

    override fun canShowFeedback(): Boolean {
        return isPageVisible()
    }

    override fun getSkuName(): SkuPopType {
        return SkuPopType.SKU_OTHER_BUY_COINS_HALF_POP_H5
    }

    override fun showLoading(loadingText: String?) {
        binding?.loadingView?.show(loadingText)
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun isPageVisible(): Boolean {
        return isVisible
    }

    override fun onPause() {
        super.onPause()
        // Tells the page it is hidden; onResume sends the matching webView_didAppear.
        webPresenter.callJSMethod("webView_willDisappear", null)
        CookieSyncManager.createInstance(context)
        // Cookie syncing pauses and SCENE_PAY is marked inactive while paused; onResume sets the
        // scene active again.
        CookieSyncManager.getInstance().stopSync()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        webPresenter.callJSMethod("webView_didAppear", null)
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        isShowing = true
        // Forces the dialog window to full screen, which the root click-to-dismiss area relies on.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override val topActivity: Activity?
        get() = activity

    override fun webHide() {
        // do nothing
    }

    override fun closeDialog() {
        dismissAllowingStateLoss()
    }

    override fun popBack(callback: () -> Unit) {
        // The dialog is dismissed first, then the callback is passed on to the web presenter.
        dismissAllowingStateLoss()
        webPresenter.popBack(callback)
    }

    override fun showCustomer() {
        super.showCustomer()
    }

    override fun showReload() {
        super.showReload()
    }

    override fun refreshData() {
        // Runs presenter.init again on the main thread after a delay.
        ThreadUtils.runOnMainDelayed { presenter.init() }
    }

    private fun empty(isEmpty: Boolean, error: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
        // Releases the presenter and unregisters from EventBus so no later pay or close events
        // reach a destroyed fragment; the child recover dialog is closed too.
        presenter.release()
        SceneManager.removeScene("SCENE_PAY")
        EventBusHelper.unregister2(this)
        buyRoseExitDialog?.dismissAllowingStateLoss()
        webPresenter?.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun showProductList(data: ProductWrapper?) {
        // The raw list fills the local product state; the same products are wrapped in
        // GoogleProducts for the page. If the page asked earlier (for example while a payment was
        // in progress), its pending callback is answered now and cleared.
        showProductList(data?.products)
        val products = GoogleProducts()
        products.list = data?.products
        gPayProducts = products
        h5RequestingGoogleProductsName?.let {
            notifyH5GPayProducts(it)
        }
    }

    private fun showProductList(list: List<Product>?) {
        // The list is cleared even when null arrives, but curProduct then keeps its old value;
        // otherwise it becomes the first item flagged default, or null if none is.
        products.clear()
        list?.let {
            products.addAll(it)
            curProduct = it.firstOrNull { item -> item.default }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseDialog(event: CloseDialogEvent) {
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveExitRecoverDialog(event: H5Event) {
        exitShowRecoverTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: H5StartPayEvent) {
        payFrom = event.from
        // payMethod 1 lets the presenter consume the product; any other value shows loading and
        // starts a Huawei purchase with only the id filled in.
        if (event.payMethod == 1) {
            presenter.consumeProduct(event.productId)
        } else {
            showLoading("")
            huaweiPay?.startPurchase(com.velneto.pay.base.bean.CoinProduct().apply {
                id = event.productId
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProducts(event: H5GetPayProductsEvent) {
        // Requests are answered at once when data exists and the name is kept so the list can be
        // sent again on arrival; payMethod values other than 1 and 2 are ignored.
        if (event.payMethod == 1) {
            h5RequestingGoogleProductsName = event.callBackFuncName
            notifyH5GPayProducts(event.callBackFuncName)
        } else if (event.payMethod == 2) {
            h5RequestingHuaweiProductsName = event.callBackFuncName
            notifyH5HuaWeiPayProducts(event.callBackFuncName)
        }
    }


    override fun onItemSelected(product: Product?) {
        curProduct = product
    }

    /**
     * Unlike onPayResultSuccess, this path shows no toast, leaves loading as it is and skips the
     * first-recharge route.
     */
    override fun onH5RequestPaySuccess() {
        webview?.evaluateJavascript("onPaySuccessFunction()") {}
        onPaySuccess()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(event: OnMainActivityResultEvent?) {
        // Activity results are only passed to the Huawei ability, which needs them to finish its
        // purchase flow.
        if (event == null) return
        if (huaweiPay != null) {
            huaweiPay?.onActivityResult(event.requestCode, event.resultCode, event.data)
        }
    }

    // 华为支付
    override fun onShowCoinBalance(coin: Long) {
    }

    override fun onShowHuaWeiPayTip(tipMsg: String) {
        showTextToastWithDuration(tipMsg, Toast.LENGTH_LONG)
    }

    /**
     * Hides the loading that receiveMsg showed; the user sees the message as a short toast.
     */
    override fun onHuaWeiPayFailed(msg: String) {
        showTextToast(msg)
        hideLoading()
    }

    override fun onHuaWeiPaySuccess() {
        // Order: toast, tell the page, hide loading, emit PaySuccessEvent, then the first-recharge
        // route, which may close the dialog.
        showTextToast(LocaleManager.getString2(AppStringRes.purchase_success))
        webview?.evaluateJavascript("onPaySuccessFunction()") {}
        hideLoading()
        onPaySuccess()
        handlerFromGarteViaPaySuccess()
    }

    override fun onHuaWeiPayUserCancel() {
        hideLoading()
    }

    override fun onShowHuaWeiProductList(products: com.velneto.pay.base.bean.CoinProductList) {
        // Stored so a later page request can be answered at once.
        huaweiProducts = products
        h5RequestingHuaweiProductsName?.let {
            notifyH5HuaWeiPayProducts(it)
        }
    }

    override fun onPayResultSuccess() {
        // Presenter (Google) success runs the same steps as Huawei success.
        showTextToast(LocaleManager.getString2(AppStringRes.purchase_success))
        webview?.evaluateJavascript("onPaySuccessFunction()") {}
        hideLoading()
        onPaySuccess()
        handlerFromGarteViaPaySuccess()
    }

    private fun onPaySuccess() {
        // tryEmit runs in the lifecycle scope, so it is dropped once the fragment is destroyed.
        lifecycle.coroutineScope.launchSafe {
            FlowEventBus.tryEmit(PaySuccessEvent())
        }
    }

    /**
     * 通知 h5 google pay 产品
     */
    private fun notifyH5GPayProducts(callBackFuncName: String?) {
        // 这里如果没有则需要回调个假数据
        var callBackFuncName = callBackFuncName;
        // A null or empty name falls back to the default page callback.
        if (callBackFuncName == null || callBackFuncName.isEmpty()) {
            callBackFuncName = "onGetNativeGoogleProducts";

        }
        // Three cases: no data and no payment running sends "{}" so the page is not left waiting;
        // no data during a payment sends nothing and keeps the name pending; data present sends
        // the JSON and clears the pending name.
        if (gPayProducts == null && !presenter.isPaying()) {
            getWebView()?.callJSMethod(callBackFuncName, "{}")
        } else {
            if (gPayProducts != null) {
                getWebView()?.callJSMethod(callBackFuncName, JsonUtils.toJson(gPayProducts));
                h5RequestingGoogleProductsName = null;
            }
        }
    }

    private fun notifyH5HuaWeiPayProducts(callBackFuncName: String?) {
        var callBackFuncName = callBackFuncName;
        if (callBackFuncName == null || callBackFuncName.isEmpty()) {
            callBackFuncName = "onGetNativeHuaWeiProducts";
        }
        // Sent right away even before the list is known, with no empty-object fallback as on the
        // Google path.
        getWebView()?.callJSMethod(callBackFuncName, JsonUtils.toJson(huaweiProducts?.products))
    }

    /**
     * 上报曝光日志
     */
    private fun sensorExpose() {
        // Without the analytics plugin nothing is reported; title and scene are added only when
        // not nullish, while half_page_title is always the same fixed value.
        val analyticsApi: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analyticsApi != null) {
            val event = BaseEvent("half_page_expose")
            if (!isNullish(title)) {
                event.put("\$title", title)
            }
            event.put("half_page_title", "pay_half_page")
            if (!isNullish(scene)) {
                event.put("scene", scene)
            }
            analyticsApi.handleEvent(event)
        }
    }

    /**
     * Replaces the listener set in initView; after initView this drops the pay-type capture and
     * URL interception, and when called before initView it is overwritten there.
     */
    public fun setWebListener(listener: WebViewListener) {
        webPresenter.mListener = listener
    }
}
