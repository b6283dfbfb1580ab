package com.alrivio.feature.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject

/**
 * The app's web view: loads pages (remembering the last http(s) page in [httpURL]), calls page JS
 * functions, shows a loading spinner, and hands the page's jump and payment-type requests (from
 * the "Mi" JS interface) to its [InterceptUrlListener]. Observing a lifecycle pauses, resumes and
 * destroys it with its page.
 */
open class MiWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /** What a page asks its host to do instead of loading in this view. */
    interface InterceptUrlListener {
        /** The third-party payment type the page reported. */
        fun onInterceptType(type: String?)

        /** A URL the page wants opened outside this view (e.g. a dialog page jumping on). */
        fun onUrlIntercepted(url: String?)
    }

    private var interceptUrlListener: InterceptUrlListener? = null
    private var loadingView: View? = null

    /** The last http(s) URL loaded or posted; javascript: loads leave it unchanged. */
    var httpURL: String? = null
        private set

    /** The URL the view shows now. */
    val currentUrl: String?
        get() = url

    fun getURL(): String? = url

    /** Returns this view, for configuring it in one block. */
    fun build(): MiWebView = this

    @SuppressLint("SetJavaScriptEnabled")
    fun setWebViewSettings() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    /** Lets pages loaded from files reach other origins (local H5 packages call the server). */
    fun setCrossDomainEnable(enable: Boolean) {
        settings.allowFileAccess = enable
        @Suppress("DEPRECATION")
        settings.allowFileAccessFromFileURLs = enable
        @Suppress("DEPRECATION")
        settings.allowUniversalAccessFromFileURLs = enable
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun setJavaScriptInterface(jsInterface: Any, name: String) {
        addJavascriptInterface(jsInterface, name)
    }

    fun setTransparent() {
        setBackgroundColor(Color.TRANSPARENT)
        background?.alpha = 0
    }

    fun setInterceptUrlListener(listener: InterceptUrlListener?) {
        interceptUrlListener = listener
    }

    /** The page asks to open [url] elsewhere; the listener gets it on the main thread. */
    fun dialogWebJumpUrl(url: String?) {
        post { interceptUrlListener?.onUrlIntercepted(url) }
    }

    /** The page reports its payment type; the listener gets it on the main thread. */
    fun upLoadZfType(type: String?) {
        post { interceptUrlListener?.onInterceptType(type) }
    }

    fun loadURL(url: String?) {
        if (url.isNullOrEmpty()) return
        if (url.startsWith("http://") || url.startsWith("https://")) httpURL = url
        loadUrl(url)
    }

    fun postURL(url: String?, postData: String?) {
        if (url.isNullOrEmpty()) return
        if (url.startsWith("http://") || url.startsWith("https://")) httpURL = url
        postUrl(url, postData?.toByteArray() ?: ByteArray(0))
    }

    /**
     * Calls the page function [method] with [params] passed as one string argument (none when
     * null). Safe to call from any thread.
     */
    fun callJSMethod(method: String?, params: String?) {
        if (method.isNullOrEmpty()) return
        val script = if (params == null) "$method()" else "$method(${JSONObject.quote(params)})"
        post { evaluateJavascript(script, null) }
    }

    fun showLoading() {
        val view = loadingView ?: ProgressBar(context).also {
            loadingView = it
            addView(it)
        }
        view.visibility = View.VISIBLE
        placeLoadingView()
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    private fun placeLoadingView() {
        val view = loadingView ?: return
        val size = (36 * resources.displayMetrics.density).toInt()
        @Suppress("DEPRECATION")
        view.layoutParams = android.widget.AbsoluteLayout.LayoutParams(
            size, size, (width - size) / 2 + scrollX, (height - size) / 2 + scrollY
        )
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        if (loadingView?.visibility == View.VISIBLE) placeLoadingView()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        interceptUrlListener = null
        stopLoading()
        (parent as? android.view.ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }
}
