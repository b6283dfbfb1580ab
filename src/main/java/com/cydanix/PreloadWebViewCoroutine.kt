/*
 * Preloads a web page in a fragment inside the activity's preload container. The first call
 * creates a WebContentFragment with the url and post data as arguments; later calls, while that
 * fragment is still attached, only reload when the url differs from lastLoadUrl. The fragment is
 * removed through removePreloadWebView once its loading indicator is hidden.
 */
package com.cydanix

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import app.text.isNullish
import com.alrivio.feature.webview.ui.WebContentFragment
import com.alrivio.feature.webview.ui.WebViewListener

fun MainActivity.preloadWebViewCoroutine(url: String, post_data: String) {

    // A nullish url returns before any state is touched.
    if(url.isNullish()) return

    if(preloadWebContainer == null) {
        preloadWebContainer = findViewById<FrameLayout>(R.id.preload_web_view_container)
    }

    // 如果已经初始化过，检查URL是否变化
    if(preloadWebFragment != null && supportFragmentManager.findFragmentByTag("preload_web_view") != null) {
        // The same url does nothing, so repeated calls do not restart loading.
        if(url != lastLoadUrl) {
            lastLoadUrl = url
            preloadWebFragment?.reloadUrl(url)
        }
        return
    }
    // Reached when no fragment exists or none is attached under its tag, so a new one replaces it.
    preloadWebFragment = WebContentFragment()
    lastLoadUrl = url
    preloadWebFragment?.setWebListener(object : WebViewListener {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
        override fun onPageFinished(view: WebView?, url: String?) {}
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {}

        override fun onLoadingHidden() = removePreloadWebView()
    }
    )

    preloadWebFragment?.arguments = Bundle().apply {
        putString("url", url)
        putBoolean("js_enable", true)
        putString("post_data",   post_data)
        putBoolean("transparent", true)
    }

    // 将Fragment替换到容器中
    preloadWebFragment?.let {
        supportFragmentManager.beginTransaction()
            .replace(R.id.preload_web_view_container, it, "preload_web_view").commit()
    }
    preloadWebContainer?.let { ViewUtils.MicContainerViewHider(it) }
}
