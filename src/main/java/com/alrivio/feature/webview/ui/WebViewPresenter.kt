/*
 * Connects a host's web view to this module. config installs a JavaScript bridge named Mi, a page
 * client, a Chrome client and a URL-intercept listener, then tells the page it will appear. The
 * inner clients pass page events to the onWebView* methods, which forward them to mListener. On
 * each page start, the status bar height is injected and the loading view is shown unless that is
 * suppressed. An eight-second timer is also armed, which hides the loading view unless a finish or
 * an error cancels it first. For back handling, popBack asks the page first, then tries web
 * history, then runs the caller's callback.
 */
package com.alrivio.feature.webview.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import app.queue.runOnMainDelayed
import app.dns.WebInterceptor
import app.sytetia.WebViewCacheInterceptor
import app.config2.ConfigManager
import app.imagepicker.ImagePicker
import app.util5.ScreenUtils2
import app.webview.WebViewLogHolder
import app.webview.WebViewManager
import log.xlog.Logger as XLogger
import media.gallery.AppLogger
import service.ServiceLocator
import ui.webview.WebPageHost

import com.apmplus.hybrid.webview.HybridMonitorManager
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.view.MiWebView

@Keep
class WebViewPresenter(
    private val mView: WebPageHost?,
    private val fragment: Fragment?
) : WebViewContract {
    private val TAG = "WebViewPresenter"
    /**
     * When true, the presenter never shows or hides the loading view itself and leaves that to the
     * host; it is set through hiddenUikitLoadingView.
     */
    var mHiddenUikitLoadingView = false
    override var mListener: WebViewListener? = null
    /**
     * Created on the first file chooser request and reused after that; until then,
     * onActivityResult has nothing to pass results to.
     */
    private var mWebFileChooser: ImagePicker? = null
    /**
     * Prefix of a javascript: URL. onWebViewPageStarted appends a space and the status bar height,
     * so a 24 dp bar gives the page h5InitData.appStateHeight = 24.
     */
    private var mInjectCode = "javascript:var h5InitData = {}; h5InitData.appStateHeight = "
    /**
     * Status bar height in dp. config sets it only when the fragment has a context; otherwise it
     * stays 0.
     */
    private var mStatusBarHeight: Int = 0
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private val mLoadingTimeoutHandler = Handler(Looper.getMainLooper())

    private fun cancelLoadingTimeout() {
        // Passing null removes every pending callback and message on this handler, which only ever
        // receives the timeout runnable.
        mLoadingTimeoutHandler.removeCallbacksAndMessages(null)
    }

    private fun startLoadingTimeout() {
        // Clears any earlier timer first, so repeated page starts leave a single timeout measured
        // from the latest start.
        cancelLoadingTimeout()
        mLoadingTimeoutHandler.postDelayed(mLoadingTimeoutRunnable, LOADING_TIMEOUT_MS)
    }

    /**
     * LOADING_TIMEOUT_MS is declared below, but it is read only when startLoadingTimeout posts
     * this runnable, which happens after construction has finished.
     */
    private val mLoadingTimeoutRunnable = Runnable {
        WebViewLogHolder.logger.w(TAG, "WebView loading timeout, force hide loading")
        if (!mHiddenUikitLoadingView) {
            mView?.getWebView()?.hideLoading() // 在主线程执行
        }
    }

    private val LOADING_TIMEOUT_MS = 8000L

    /**
     * Built-in URL schemes that are handed to another app instead of loading in the page, matched
     * by prefix in onWebViewShouldOverrideUrlLoading.
     */
    private var openAppProtocolList = listOf(
        "whatsapp:",
        "mqqwpa:",
        "gcash:",
        "zalopay:",
        "linkaja:",
        "gojek:",
    )
    /**
     * Extra schemes from the app config, read once at construction. If the config or the field is
     * absent this is null, and only the built-in list applies.
     */
    private var openAppProtocolConfigList =
        ConfigManager.getAppConfig().get()?.h5_common_cfg?.h5SupportOpenAppProtocol

    /**
     * Goes back in the web history when there is any; otherwise the caller's callback leaves the
     * screen.
     */
    internal fun webCallBack(callback: () -> Unit) {
        val url = mView?.getWebView()?.getURL()
        if (mView?.getWebView()?.canGoBack() == true) {
            mView?.getWebView()?.goBack()
        } else {
            callback()
        }
    }

    override fun callJSMethod(methodName: String?, params: String?) {
        // Calls are dropped unless the host's config is enabled; accepted calls are deferred
        // through runOnMainDelayed instead of running inline.
        if (mView?.getConfig()?.enabled == true) {
            runOnMainDelayed {
                mView?.getWebView()?.callJSMethod(methodName, params)
            }
        }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        cancelLoadingTimeout()
    }

    override fun config(isTransparent: Boolean) {
        // build() returns the object that takes settings and the bridge; if there is no web view,
        // this whole block is skipped.
        mView?.getWebView()?.build()?.apply {
            setCrossDomainEnable(true)
            setWebViewSettings()
            // 透明处理
            if (isTransparent) {
                mView?.getWebView()?.setTransparent()
            }
            // js 注入
            if (WebViewManager.currentConfig().extJs == null) {
                WebViewLogHolder.logger.i(TAG, "config:: load default js")
                val mji =
                    MiJavascriptInterface(fragment?.context, mView)
                setJavaScriptInterface(mji, "Mi")
            } else {
                val extJs = WebViewManager.jsInterfaceClass
                WebViewLogHolder.logger.i(TAG, "config:: load default extJs = " + extJs?.simpleName)
                // The class needs a public (Context, WebPageHost) constructor and must be a
                // MiJavascriptInterface, or the reflective call or the cast throws. A null class
                // leaves the page without a Mi bridge.
                val mji = WebViewManager.jsInterfaceClass
                    ?.getConstructor(
                        Context::class.java,
                        WebPageHost::class.java
                    )
                    ?.newInstance(fragment?.context, mView) as MiJavascriptInterface?
                mji?.let {
                    setJavaScriptInterface(it, "Mi")
                }
            }
        }
        mView?.getWebView()?.setWebViewClient(WebViewClientImpl())
        mView?.getWebView()?.setWebChromeClient(ChromeClient())
        // Forwards intercepted URLs and types to mListener, which is read at call time, so a
        // listener set after config still receives them.
        mView?.getWebView()?.setInterceptUrlListener(object : MiWebView.InterceptUrlListener {
            override fun onInterceptType(type: String?) {
                mListener?.onInterceptType(type)
            }

            override fun onUrlIntercepted(url: String?) {
                mListener?.onUrlIntercepted(url)
            }
        })
        mView?.getWebView()
        CookieSyncManager.createInstance(fragment?.context)
        // Tells the page it is about to appear; this goes through the enabled check in
        // callJSMethod.
        callJSMethod("webView_willAppear", null)
        if (fragment?.context != null) {
            // Converts px to dp, because the dp value is what onWebViewPageStarted injects into
            // the page.
            mStatusBarHeight = ScreenUtils2.pxToDp(
                ScreenUtils2.getStatusBarHeight().toFloat()
            ).toInt()
        }
    }

    override fun hiddenUikitLoadingView(hidden: Boolean) {
        mHiddenUikitLoadingView = hidden
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        WebViewLogHolder.logger.i(
            TAG,
            "onActivityResult :: requestCode = ${requestCode}, resultCode = ${resultCode}"
        )
        // Results go on only after a file chooser has created the picker; resultCode is logged but
        // not forwarded.
        mWebFileChooser?.onActivityResult(requestCode, data)
    }

    fun onConsoleLog(consoleMsg: String?) {
        mListener?.onConsoleLog(consoleMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending loading timeout so it cannot act after teardown.
        cleanup()
    }

    fun onWebViewConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Returning true tells the Chrome client that every console message has been handled.
        return true
    }

    fun onWebViewPageFinished(view: WebView?, url: String?) {
        // The timer is cancelled before the listener is notified, so a late timeout cannot act on
        // a page that has already loaded.
        WebViewLogHolder.logger.i(TAG, "onWebViewPageFinished:$url")
        // 取消loading超时
        cancelLoadingTimeout()
        mListener?.onPageFinished(view, url)
    }

    fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Runs a javascript: URL in the same web view to define h5InitData for the new page. This
        // happens before the timer starts and before the listener is told.
        mView?.getWebView()?.loadURL("$mInjectCode $mStatusBarHeight") // 注入属性
        startLoadingTimeout()
        mListener?.onPageStarted(view, url, favicon)
    }

    fun onWebViewProgressChanged(view: WebView?, newProgress: Int) {
        mListener?.onProgressChanged(view, newProgress)
    }

    /**
     * The error path also ends the timeout, since WebViewClientImpl has already hidden the loading
     * view.
     */
    fun onWebViewReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // 取消loading超时
        cancelLoadingTimeout()
        mListener?.onReceivedError(view, errorCode, description, failingUrl)
    }

    fun onWebViewShouldOverrideUrlLoading(view: WebView?, url: String?): Int {
        return if (openAppProtocolList.any {
                url?.startsWith(it) == true
            } || openAppProtocolConfigList?.any {
                url?.startsWith(it) == true
            } == true) {
            try {
                // Any failure to start the activity, such as no app for the scheme, is caught and
                // ignored; the URL still counts as consumed.
                fragment?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Throwable) {
            }
            1
        } else if (url?.contains("http://") == true || url?.contains("https://") == true) {
            -1
        } else {
            WebViewLogHolder.logger.w(TAG, "过滤的重定向地址:$url")
            1
        }
    }

    override fun popBack(callback: () -> Unit) {
        // The page's onCallBackFunction decides what happens. A result of -1 stops here, 1 runs
        // callback directly, and any other result falls back to webCallBack.
        mView?.getWebView()?.evaluateJavascript("onCallBackFunction()") {
            if (it == "-1") {
                return@evaluateJavascript
            }
            if (it == "1") {
                callback()
            } else {
                webCallBack(callback)
            }
        }
    }

    inner class WebViewClientImpl : WebViewClient() {
        /**
         * WebView 资源缓存拦截器
         */
        private val resourceInterceptor = WebViewCacheInterceptor()

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            AppLogger.logInfo(TAG, "onPageFinished: url=$url")
            // Hides the loading view before forwarding, unless the host manages it.
            if (!mHiddenUikitLoadingView) {
                mView?.getWebView()?.hideLoading()
            }
            onWebViewPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            AppLogger.logInfo(TAG, "onPageStarted: url=$url")
            if (!mHiddenUikitLoadingView) {
                mView?.getWebView()?.showLoading()
            }
            onWebViewPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            WebViewLogHolder.logger.i(
                TAG, ("CustowebviewClient -> onReceivedError :: errorCode = " +
                        "$errorCode, description = $description, failingUrl = $failingUrl")
            )
            // Also logs to the XLogger service when ServiceLocator provides one.
            ServiceLocator.getService(XLogger::class.java)?.let {
                it.d(
                    TAG, ("CustowebviewClient -> onReceivedError :: errorCode = " +
                            "$errorCode, description = $description, failingUrl = $failingUrl")
                )
            }

            if (!mHiddenUikitLoadingView) {
                mView?.getWebView()?.hideLoading()
            }

            // Stops loading the failing page before the listener is told about the error.
            view?.stopLoading()
            onWebViewReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * 资源请求拦截
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // 先尝试资源缓存拦截
            val cacheResponse = resourceInterceptor.shouldIntercept(view, request)
            // WebView calls this off the main thread. A cached response wins; WebInterceptor is
            // checked only when the cache has no response, and returning null lets WebView fetch
            // normally.
            if (cacheResponse != null) {
                return cacheResponse
            }
            // 然后尝试 WebInterceptor 拦截
            if (WebInterceptor.shouldIntercept(request)) {
                return WebInterceptor.interceptRequest(request)
            }
            return null
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val newState = onWebViewShouldOverrideUrlLoading(view, url)
            if (newState == -1) {
                // A result of -1 defers to the base WebViewClient; otherwise only 1 maps to true,
                // meaning the URL is consumed.
                return super.shouldOverrideUrlLoading(view, url)
            }
            return newState == 1
        }
    }


    inner class ChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            WebViewLogHolder.logger.i(
                TAG, "onConsoleMessage :: ${consoleMessage.message()} -- From line " + "${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
            )
            // Only the message text reaches the listener; the line number and source appear only
            // in the log.
            onConsoleLog(consoleMessage.message())
            return onWebViewConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onWebViewProgressChanged(view, newProgress)
            // Progress also goes to HybridMonitorManager, after the listener has been told.
            HybridMonitorManager.getInstance().onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            if (mWebFileChooser == null) {
                // requireContext throws if the fragment is detached; with a null fragment the
                // picker stays null.
                mWebFileChooser = fragment?.let { ImagePicker(it.requireContext(), it) }
            }
            mWebFileChooser?.selectImageWithCallback(filePathCallback)
            // Returning true tells WebView that this client takes charge of filePathCallback.
            return true
        }
    }
}
