/*
 * Hosts a payment web page in a child WebContentFragment and connects it to native billing through
 * the BuyRosePresenter or, on the Huawei channel, a routed Huawei presenter. The page asks for
 * products and starts purchases through EventBus events (H5GetPayProductsEvent, H5StartPayEvent).
 * The fragment answers by calling named JavaScript functions with JSON. Page-load callbacks mark
 * when the result page is reached, detect leaving and returning from third-party hosts, inject
 * configured scripts and send analytics. The flags these callbacks set (mZfResult, mZfFinish,
 * mSwitchedToThird) decide whether back shows the recover dialog and whether the failure feedback
 * route opens.
 */
package com.cydanix.pay.api.ui.rose

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast

import analytics.AnalyticsApi
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cydanix.ViewUtils
import com.cydanix.pay.api.bean.GoogleProducts
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.databinding.BuyRoseH5FragmentBinding
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import com.cydanix.pay.api.ui.rose.adapter.BuyRoseItemAdapter
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.WebPageSpecialBtnClick
import com.alrivio.feature.webview.ui.WebContentFragment
import com.alrivio.feature.webview.ui.WebViewListener
import com.alrivio.feature.webview.view.MiWebView
import com.velneto.pay.base.bean.CoinProduct
import com.velneto.pay.base.bean.CoinProductList

import app.common2.AppState
import app.common2.ChannelManager
import app.common2.SceneManager
import app.common2.ToastUtils

import app.config2.ConfigManager

import com.alrivio.core.common.data.event.OnMainActivityResultEvent

import app.event.EventBusHelper

import pay.PayPresenter as HuaweiPayPresenter
import pay.HuaweiPayView

import app.ids.ViewIds

import app.util5.JsonUtils

import app.pay.api.PayApiClient

import app.navigation2.NavigationManager

import h5.event.H5GetPayProductsEvent
import h5.event.H5StartPayEvent


import app.router2.Router

import app.pay.sku.SkuPopType

import app.queue.ThreadUtils

import app.analytics3.AnalyticsSdk

import app.logging.LogProvider

import app.webview.WebViewManager

import java.net.URL

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import statistics.BaseEvent

/**
 * Acts as the presenter's BuyRoseView, the adapter's item listener (empty here) and the Huawei
 * HuaweiPayView; the presenter is created with the fragment and released in onDestroy.
 */
class BuyRoseH5Fragment : BaseFragment(), BuyRoseView, BuyRoseItemAdapter.OnItemSelectedListener, HuaweiPayView {
    /**
     * Set on a worker thread when a loaded page's host lacks "pay-site.example", and cleared when
     * a page on that host loads again; returning while it is set and without success opens failure
     * feedback.
     */
    private var mSwitchedToThird = false

    private val TAG = "BuyRoseH5Fragment"
    var hideTitleBar: Boolean? = false
    var pageType: String = ""

    private var binding: BuyRoseH5FragmentBinding? = null
    private var webContentFragment: WebContentFragment? = null

    /**
     * Callback names from the page's last product request, kept so a product list that arrives
     * later can still be pushed to the page.
     */
    private var h5RequestingGoogleProductsName: String? = null
    private var h5RequestingHuaweiProductsName: String? = null

    /**
     * Last product lists received from the presenters; null until they arrive.
     */
    private var gPayProducts: GoogleProducts? = null
    private var huaweiProducts: CoinProductList? = null

    private var presenter: BuyRosePresenter = PayPresenter(this, PayApiClient())
    private var huaweiPay: HuaweiPayPresenter? = null

    private var buyRoseExitDialog: BuyRoseExitRecoverDialog? = null
    /**
     * True only while popBack runs from a back action, so onLoadingHidden does not also pop to
     * root during that call.
     */
    private var mClickingBack = false

    /**
     * mZfResult becomes true on any payment success or a result page with status=1; mZfFinish
     * becomes true once a URL starting with resultPage starts loading.
     */
    private var mZfResult = false
    private var mZfFinish = false
    var needPaddingTop: Boolean? = true

    var url: String? = null

    var postData: String? = null

    var onPaySuccessListener: PaySuccessListener? = null

    /**
     * When true, onDestroy opens failure feedback if neither flag above was set.
     */
    var isFromBuyRoseDialog = false

    private var payFrom = ""

    /**
     * URLs already handled by injectJs; each URL is processed at most once for this fragment's
     * life.
     */
    private val injectUrlList: MutableList<String?> = ArrayList<String?>()

    private val resultPage =
        if (AppState.isTestEnv()) "https://h5-test.pay-site.example/webview/page/social/view/freeLiveServer/result/index.html" else "https://h5.pay-site.example/webview/page/social/view/freeLiveServer/result/index.html"

    /**
     * Last type reported through onInterceptType; every tracked event carries it.
     */
    var mZfType: String? = null

    var hideRecord: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode is set only below API 35; on 35 and above initView calls handleImeMethod and
        // setNewImmersive instead.
        if (!isAndroid15OrAbove()) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        Router.inject(this)
        NetPageUtil.bindPageLifecycle(this, "buy_coin_page")

        // Paired with unregister in onDestroy, so the @Subscribe methods receive events for the
        // whole fragment life.
        EventBusHelper.register(this)

        // Off the Huawei channel huaweiPay stays null, and every Huawei branch below becomes a
        // no-op.
        if (ChannelManager.isHuaweiChannel()) {
            huaweiPay = Router.route("/huawei/pay/ability")
                .navigate() as? HuaweiPayPresenter
        }
    }

    fun isAndroid15OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so inflation, pay-state reset and view setup run
        // only on the first call; later calls return the same root.
        if (binding == null) {
            binding = BuyRoseH5FragmentBinding.inflate(inflater, container, false)
            if (!ChannelManager.isHuaweiChannel()) {
                presenter.resetPayState()
            }
            initBack()
            initView()
        }
        return binding?.getRoot()
    }

    private fun initBack() {
        // A click on c and a system back take the same path: after the result page they go
        // straight to the exit tip; otherwise the web history is popped and the tip runs only from
        // the popBack callback.
        binding?.c?.setOnClickListener { v ->
            if (mZfFinish) {
                exitShowRecoverTip()
                return@setOnClickListener
            }
            mClickingBack = true
            webContentFragment?.popBack {
                exitShowRecoverTip()
            }
            mClickingBack = false
        }

        setOnBackListener {
            if (mZfFinish) {
                exitShowRecoverTip()
                return@setOnBackListener
            }
            mClickingBack = true
            webContentFragment?.popBack {
                // When the fragment manager state is saved, the exit tip is not shown for this system back.
                if (activity?.supportFragmentManager?.isStateSaved == true) {
                    return@popBack
                }
                exitShowRecoverTip()
            }

            mClickingBack = false
        }
    }

    private fun initView() {

        context ?: return

        if (ChannelManager.isHuaweiChannel()) {
            huaweiPay?.attach(this, lifecycle)
            huaweiPay?.detach()
        }

        binding?.let { it ->

            if (isAndroid15OrAbove()) {
                handleImeMethod(binding?.getRoot(), needPaddingTop == true)
                setNewImmersive(true)
            } else {
                setImmersive(false)
            }

            // With hideRecord, g is hidden; otherwise a click routes to "/deal/record", guarded
            // against double taps.
            if (hideRecord) {
                ViewUtils.gone(it.g)
            } else {
                ViewUtils.visible(it.g)
                binding?.g?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        Router.route("/deal/record").navigate()
                    }
                })
            }

            binding?.d?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigationManager.popToRoot()
                }
            })
            webContentFragment = WebContentFragment()
            webContentFragment?.hiddenUikitLoadingView(true)
            webContentFragment?.setWebListener(object : WebViewListener {

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    WebViewManager.getConfig().webViewLogListener?.let {
                        it.onReceivedError(view, errorCode, description, "ai:${failingUrl}")
                    }
                }


                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    LogProvider.get().d(TAG, "onWebViewProgressChanged: $newProgress")
                    // Progress only moves forward within one load; onPageStarted resets it to 0,
                    // and reaching 100 or onPageFinished hides f.
                    if (newProgress > binding?.f?.progress ?: 0) {
                        binding?.f?.progress = newProgress
                    }
                    if (newProgress == 100) {
                        binding?.f?.visibility = View.GONE
                    }
                }

                override fun onInterceptType(type: String?) {
                    super.onInterceptType(type)
                    mZfType = type
                }

                override fun onConsoleLog(consoleMsg: String?) {
                    analysisConsoleLog(consoleMsg)
                    super.onConsoleLog(consoleMsg)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding?.f?.visibility = View.VISIBLE
                    binding?.f?.progress = 0

                    WebViewManager.getConfig().webViewLogListener?.let {
                        it.onReceivedFavicon(view, "ai:${url}", favicon)
                    }
                    // Page starts feed the result-page and third-party checks; page finishes feed
                    // script injection and expose tracking.
                    checkStartUrl(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    injectJs(view, url)

                    binding?.h?.text = view?.title
                    binding?.f?.visibility = View.GONE

                    WebViewManager.getConfig().webViewLogListener?.let {
                        it.onPageStarted(view, "ai:${url}")
                    }
                    trackExpose(url)
                }


                override fun onLoadingHidden() {
                    WebViewManager.getConfig().webViewLogListener?.let {
                        it.onDismiss()
                    }
                    // When the web fragment hides its loading outside a back action, the whole
                    // stack pops to root.
                    if (!mClickingBack) NavigationManager.popToRoot()
                }

            })

            // url and postData are read from the public properties here, so callers must set them
            // before the view is created.
            webContentFragment?.let {
                val args = Bundle()
                args.putString("url", url)
                args.putBoolean("js_enable", true)
                args.putString("post_data", postData)
                it.arguments = args
            }

            webContentFragment?.let {
                // commitNowAllowingStateLoss applies the replace at once, even after state is
                // saved; when not added, the web fragment is built but never shown.
                if (isAdded) {
                    getChildFragmentManager().beginTransaction().replace(
                        ViewIds.fragmentContainer, it, "buyRoseH5"
                    ).commitNowAllowingStateLoss()
                }
            }
        }

        // Checked after setup, so hideTitleBar overrides the visibility chosen for g above.
        if (hideTitleBar == true) {
            binding?.c?.visibility = View.GONE
            binding?.h?.visibility = View.GONE
            binding?.g?.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the fragment is detached. Only buy_coin pages show
     * BuyRoseExitRecoverDialog, whose give-up action pops to root. Any other pageType,
     * first_recharge included, pops to root at once. The dialog is kept so onDestroy can dismiss
     * it.
     */
    fun exitShowRecoverTip() {
        if (!isAdded) {
            return
        }
        if (pageType != PAGE_TYPE_BUY_COIN) {
            NavigationManager.popToRoot()
            return
        }
        val fragmentManager = getChildFragmentManager()
        buyRoseExitDialog = BuyRoseExitRecoverDialog.createInstance()
        buyRoseExitDialog?.setOnGiveUpListener(object : Function0<Unit> {
            override fun invoke() {
                NavigationManager.popToRoot()
            }
        })
        buyRoseExitDialog?.show(fragmentManager, "buyRoseRecover")
    }

    private fun analysisConsoleLog(consoleMsg: String?) {
        val configuration = ConfigManager.moduleConfig.get() as AppConfiguration?
        val webpageSpecialBtnClick: WebPageSpecialBtnClick? =
            configuration?.webpage_special_btn_click
        // Runs only when the configured console_msg is non-empty and found in the console message.
        if (!webpageSpecialBtnClick?.console_msg.isNullOrEmpty() && consoleMsg != null) {
            if (consoleMsg.contains(webpageSpecialBtnClick?.console_msg!!)) {
                LogProvider.get().d(TAG, "analysisConsoleLog: $consoleMsg")
                try {
                    val url = webContentFragment?.getWebView()?.currentUrl

                    // Example: currentUrl "…/pay?a=1&paymentMode=card" splits into "?a=1" and
                    // "paymentMode=card", so the click carries "card" and the method returns. With
                    // no such parameter, a null URL or no query, the event goes out without a
                    // mutual id. A matching parameter without "=" throws in split, and the catch
                    // drops the event.
                    if (url?.indexOf("?") != -1) {
                        url?.substring(url.indexOf("?"))?.let { rawParams ->
                            rawParams.split("&").forEach { rawParam ->
                                if (rawParam.contains("paymentMode")) {
                                    trackEvent(
                                        "alrivio_mutual_click",
                                        "sfzf_page",
                                        "zf",
                                        rawParam.split("=")[1]
                                    )
                                    return
                                }
                            }
                        }
                    }
                    trackEvent("alrivio_mutual_click", "sfzf_page", "zf")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun checkStartUrl(url: String?) {
        // The query is split on "&" and mZfResult is set only when a piece equals "status=1", e.g.
        // "index.html?from=x&status=1". Without a query, mZfResult keeps its prior value. Without
        // success, failure feedback opens, and the third-party check below is skipped.
        if (url?.startsWith(resultPage) == true) {
            mZfFinish = true;
            url?.let {
                if (it.indexOf("?") != -1) {
                    mZfResult = it.substring(it.indexOf("?")).split("&").any { it == "status=1" }
                }
                if (!mZfResult) Router.route("/pay/fail/feedback").navigate()
            }
            return
        }

        // Remembers when the page left the own host for a third-party payment page
        ThreadUtils.executeAsync {
            // A null or malformed URL throws here, and the catch leaves mSwitchedToThird
            // unchanged.
            try {
                val host = URL(url).host
                if (host != null) {
                    if (host.contains("pay-site.example")) {
                        if (mSwitchedToThird && !mZfResult) {
                            Router.route("/pay/fail/feedback").navigate()
                        }
                        mSwitchedToThird = false
                    } else {
                        mSwitchedToThird = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 注入js
     */
    private fun injectJs(webView: WebView?, pageUrl: String?) {
        // Runs on a worker thread. The URL is recorded before the host check, so a page whose host
        // matches no configured host is never checked again. Only the first configured host
        // contained in the page host is used. Its inject string is loaded into the WebView 500 ms
        // later on the view's thread.
        ThreadUtils.executeAsync {
            try {
                if (injectUrlList.contains(pageUrl)) {
                    return@executeAsync
                }
                pageUrl?.let { injectUrlList.add(it) }
                val host = URL(pageUrl).host
                val configuration = ConfigManager.moduleConfig.get() as AppConfiguration?
                val webpageSpecialBtnClick: WebPageSpecialBtnClick? =
                    configuration?.webpage_special_btn_click

                webpageSpecialBtnClick?.host?.forEach {
                    if (host.contains(it)) {
                        webpageSpecialBtnClick.inject?.let {
                            webView?.removeCallbacks(null)
                            webView?.postDelayed({
                                LogProvider.get().d(TAG, "injectJs: $it")
                                JSHookAop.loadUrl(webView, it)
                                webView?.loadUrl(it)
                            }, 500)
                        }
                        return@executeAsync
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProducts(getPayProductsEvent: H5GetPayProductsEvent) {
        // payMethod 1 answers with the Google list and 2 with the Huawei list; other values are
        // ignored. The callback name is stored first so a later list arrival can answer.
        if (getPayProductsEvent.payMethod == 1) {
            h5RequestingGoogleProductsName = getPayProductsEvent.callBackFuncName
            notifyH5GPayProducts(getPayProductsEvent.callBackFuncName)
        } else if (getPayProductsEvent.payMethod == 2) {
            huaweiPay?.detach()
            h5RequestingHuaweiProductsName = getPayProductsEvent.callBackFuncName
            notifyH5HuaWeiPayProducts(getPayProductsEvent.callBackFuncName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: H5StartPayEvent) {
        // While BuyRoseDialogH5Fragment.isShowing is true, start-pay events are ignored here;
        // payFrom is kept for handlerFromGarteViaPaySuccess.
        if (BuyRoseDialogH5Fragment.isShowing) {
            return
        }
        payFrom = event.from;
        if (event.payMethod == 1) {
            presenter.consumeProduct(event.productId)
        } else if (event.payMethod == 2) {
            // Loading is shown before the Huawei purchase and hidden by its success, failure or
            // cancel callback; the CoinProduct carries only the id.
            showLoading("")
            huaweiPay?.let {
                val product = CoinProduct()
                product.id = event.productId
                it.startPurchase(product)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // SCENE_PAY follows visibility: false on pause, true on resume, removed on destroy.
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        if (!ChannelManager.isHuaweiChannel()) {
            presenter?.onResume()
        }
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    override fun onItemSelected(product: Product?) {

    }

    override fun onShowCoinBalance(coin: Long) {

    }

    /**
     * Tells the page through onPaySuccessFunction only when the WebView is a MiWebView; unlike
     * onPayResultSuccess, it neither hides loading nor notifies onPaySuccessListener.
     */
    override fun onH5RequestPaySuccess() {
        mZfResult = true;
        webContentFragment?.getWebView()?.let {
            if (it is MiWebView) {
                it?.evaluateJavascript("onPaySuccessFunction()") {
                }
            }
        }
        handlerFromGarteViaPaySuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5GarteViaSuccess() {
        NavigationManager.popToRoot()
    }

    /**
     * Setting mZfResult keeps both the third-party return check and onDestroy from opening failure
     * feedback after this success.
     */
    override fun onPayResultSuccess() {
        super.onPayResultSuccess()
        onPaySuccessListener?.onPaySuccess()
        hideLoading()

        mZfResult = true
        webContentFragment?.getWebView()?.let {
            if (it is MiWebView) {
                it?.evaluateJavascript("onPaySuccessFunction()") {
                }
            }
        }
        handlerFromGarteViaPaySuccess()
    }

    override fun refreshData() {
        ThreadUtils.runOnMainDelayed {
            presenter?.init()
        }
    }

    override fun showProductList(productWrapper: ProductWrapper?) {
        // A null wrapper still makes gPayProducts non-null with a null list, so the next notify
        // sends that JSON instead of "{}".
        gPayProducts = GoogleProducts().apply {
            list = productWrapper?.products
        }
        h5RequestingGoogleProductsName?.let {
            notifyH5GPayProducts(it)
        }
    }

    private fun notifyH5GPayProducts(getNativeGoogleProductsFunctionName: String?) {
        var getNativeGoogleProductsFunction = getNativeGoogleProductsFunctionName
        // Empty or null names fall back to "onGetNativeGoogleProducts".
        if (getNativeGoogleProductsFunction.isNullOrEmpty()) {
            getNativeGoogleProductsFunction = "onGetNativeGoogleProducts"
        }
        // Before products arrive, and while no payment is running, the page gets "{}" and the
        // pending name stays so showProductList answers again. Once products exist, they are sent
        // and the pending name is cleared. With no products during a payment, nothing is sent.
        if (gPayProducts == null && !presenter.isPaying()) {
            webContentFragment?.getWebView()?.callJSMethod(getNativeGoogleProductsFunction, "{}")
        } else {
            gPayProducts?.let { it ->
                webContentFragment?.getWebView()?.callJSMethod(getNativeGoogleProductsFunction, JsonUtils.toJson(it))
                h5RequestingGoogleProductsName = null
            }
        }
    }

    override fun onShowHuaWeiPayTip(tip: String) {
        ToastUtils.showTextToastWithDuration(tip, Toast.LENGTH_LONG)
    }

    override fun onShowHuaWeiProductList(productList: CoinProductList) {
        huaweiProducts = productList
        // The Huawei pending name is never cleared, so every later list is pushed again to the
        // same function.
        if (h5RequestingHuaweiProductsName != null) {
            notifyH5HuaWeiPayProducts(h5RequestingHuaweiProductsName)
        }
    }

    private fun notifyH5HuaWeiPayProducts(getNativeHuaWeiProductsFunctionName: String?) {
        var getNativeHuaWeiProductsFunction = getNativeHuaWeiProductsFunctionName
        if (getNativeHuaWeiProductsFunction.isNullOrEmpty()) {
            getNativeHuaWeiProductsFunction = "onGetNativeHuaWeiProducts"
        }
        // Sends whatever huaweiProducts holds at call time, including before any list has arrived.
        webContentFragment?.getWebView()?.callJSMethod(getNativeHuaWeiProductsFunction, JsonUtils.toJson(huaweiProducts?.products))
    }

    override fun onHuaWeiPaySuccess() {
        onPaySuccessListener?.onPaySuccess()
        hideLoading()
        mZfResult = true
        webContentFragment?.getWebView()?.let {
            if (it is MiWebView) {
                it?.evaluateJavascript("onPaySuccessFunction()") {
                }
            }
        }
        handlerFromGarteViaPaySuccess()
    }

    override fun onHuaWeiPayFailed(msg: String) {
        ToastUtils.showTextToast(msg)
        hideLoading()
    }

    override fun onHuaWeiPayUserCancel() {
        hideLoading()
    }

    override fun isPageVisible(): Boolean {
        return isVisible()
    }

    override fun showLoading(loadingText: String?) {
        binding?.e?.show()
        onPaySuccessListener?.onShowLoading()
    }

    override fun canShowFeedback(): Boolean {
        // Feedback is allowed only while this page is visible and the dialog variant is not
        // showing.
        return isPageVisible() && !BuyRoseDialogH5Fragment.isShowing
    }

    override fun getSkuName(): SkuPopType {
        return SkuPopType.SKU_BUY_COINS_H5_PAGE
    }

    override val topActivity: Activity?
        get() = activity

    override fun hideLoading() {
        binding?.e?.hide()
        onPaySuccessListener?.onHideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Failure feedback on destroy applies only to pages opened from the buy dialog that
        // reached neither success nor the result page.
        if (isFromBuyRoseDialog) {
            if (!mZfResult && !mZfFinish) {
                Router.route("/pay/fail/feedback").navigate()
            }
        }
        SceneManager.removeScene("SCENE_PAY")
        presenter.release()
        EventBusHelper.unregister(this)
        buyRoseExitDialog?.dismissAllowingStateLoss()
    }

    interface PaySuccessListener {
        fun onPaySuccess()
        fun onShowLoading()
        fun onHideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(event: OnMainActivityResultEvent?) {
        // Forwards main-activity results to the Huawei presenter; a null event is ignored, and off
        // the Huawei channel nothing happens.
        event ?: return

        huaweiPay?.onActivityResult(event.requestCode, event.resultCode, event.data);
    }


    private fun trackEvent(name: String, title: String?, content: String?, mutualId: String? = "") {
        val event = BaseEvent(name).put("title", title).put(
            "element_content",
            content
        )
            .apply {
                // mutualId defaults to "", so mutual_object_id is added only for a non-empty id;
                // mZfType goes under both element_content_a and attachment_id.
                if (!mutualId.isNullOrEmpty()) {
                    put("mutual_object_id", mutualId)
                }
            }
            .put("element_content_a", mZfType)
            .put("attachment_id", mZfType)
        val analyticsPlugin: AnalyticsApi? =
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        // With no AnalyticsApi plugin, the event is built and dropped.
        if (analyticsPlugin != null) {
            analyticsPlugin.handleEvent(event)
        }
    }

    private fun trackExpose(url: String?) {
        ThreadUtils.executeAsync {
            try {
                val host = URL(url).host
                // Pages on the own host are not tracked; a null or malformed URL throws and is
                // caught.
                if (host?.contains("pay-site.example") == true) {
                    return@executeAsync;
                }

                if (url?.indexOf("?") == -1) {
                    trackEvent("alrivio_page_expose", "sfzf_page", "")
                    return@executeAsync
                }

                // Example: "?x=1&paymentMode=wallet" gives "wallet"; without a paymentMode piece
                // the expose is sent with "".
                val url = url?.substring(url.indexOf("?"))
                var payType = ""
                url?.split("&")?.let {
                    for (launcher in it) {
                        if (launcher.contains("paymentMode")) {
                            payType = launcher.split("=")[1]
                            break;
                        }
                    }
                }

                trackEvent("alrivio_page_expose", "sfzf_page", payType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun handlerFromGarteViaPaySuccess() {
        // Only payments started with from "gartevia" trigger this route.
        if (payFrom == "gartevia") {
            Router.route("/on/h5/first/recharge/success?from=buyroseh5dialog").navigate()
        }
    }

    /**
     * exitShowRecoverTip compares pageType only with PAGE_TYPE_BUY_COIN.
     */
    companion object {

        const val PAGE_TYPE_FIRST_RECHARGE = "first_recharge"
        const val PAGE_TYPE_BUY_COIN = "buy_coin"
    }


}
