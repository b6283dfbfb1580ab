/*
 * Shows a web page inside an embeddable fragment. onCreateView reads the URL, JS flag, post body
 * and transparency from the arguments, builds the page flag and configures the presenter. It then
 * loads the page by GET or POST. Later lifecycle events are forwarded: pause and resume notify the
 * page through JS calls and toggle cookie sync, while destroy and activity results go to the
 * presenter. The presenter is built at construction with this fragment as both of its arguments,
 * and it holds the listener that receives hide and loading events.
 */
package com.alrivio.feature.webview.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.view.MiWebView
import ui.webview.WebPageFlag
import ui.webview.WebPageHost
import app.webview.WebViewManager

/**
 * 用于展示 H5 的 fragment
 */
class WebContentFragment : BaseFragment(true), WebPageHost {

    private var webview: MiWebView? = null
    private val TAG = "WebViewActivity"
    var js_enable = true
    var show_loading = true
    var url: String? = null
    var post_data: String? = null
    var isTransparent: Boolean = false
    /**
     * Stays null until onCreateView runs, so getConfig returns null before the view is first
     * created.
     */
    private var pageConfig: WebPageFlag? = null

    override fun getConfig(): WebPageFlag? = pageConfig
    internal var presenter: WebViewContract? = WebViewPresenter(this, this)

    override fun webHide() {
        presenter?.mListener?.webHide()
    }

    fun hiddenUikitLoadingView(hidden: Boolean) {
        presenter?.hiddenUikitLoadingView(hidden)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same MiWebView is reused if the view is recreated. With no context it stays null,
        // and onCreateView then returns null.
        if (webview == null) {
            webview = context?.let { MiWebView(it) }
        }
        url = arguments?.getString("url")
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when arguments itself is null.
        js_enable = arguments?.getBoolean("js_enable") ?: true
        post_data = arguments?.getString("post_data")
        isTransparent = arguments?.getBoolean("transparent") ?: false
        val flag = WebPageFlag()
        flag.enabled = js_enable
        pageConfig = flag
        presenter?.config(isTransparent)

        // A null or empty post_data takes the GET path. Any other value is sent as a POST body to
        // the same url.
        if (TextUtils.isEmpty(post_data)) {
            webview?.loadURL(url)
        } else {
            webview?.postURL(url, post_data)
        }

        MiJavascriptInterface.log("WebContentFragment: url:" + url)
        MiJavascriptInterface.log("WebContentFragment: postData:" + post_data)
        WebViewManager.currentConfig().webViewLogListener?.onUrlLoading("enterH5: = $url")
        webview?.let { lifecycle.addObserver(it) }
        return webview
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun getPageUrl(): String? {
        return url
    }

    override fun getWebView(): MiWebView? {
        return webview
    }

    override fun onPause() {
        super.onPause()
        // The page is told it will disappear before cookie syncing stops. onResume reverses both
        // steps in the opposite order.
        presenter?.callJSMethod("webView_willDisappear", null)
        CookieSyncManager.getInstance().stopSync()
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
        CookieSyncManager.getInstance().startSync()
    }

    override fun popBack(callback: () -> Unit) {
        presenter?.popBack(callback)
        // After the presenter handles the back step, the listener is told to hide its loading
        // view.
        presenter?.mListener?.onLoadingHidden()
    }

    /**
     * Updating url first keeps getPageUrl in step with what is shown. The reload is always a GET.
     */
    fun reloadUrl(url: String?) {
        this.url = url
        webview?.loadURL(url)
    }

    fun setWebListener(listener: WebViewListener) {
        presenter?.mListener = listener
    }
}
