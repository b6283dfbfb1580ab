/*
 * Declares callbacks for WebView events: favicon received, page started, load error, URL loading,
 * and dismissal. WebViewConfig can hold an implementation in webViewLogListener.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewLogListener {

    fun onReceivedFavicon(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    )

    fun onDismiss()

    fun onPageStarted(
        view: WebView?,
        url: String?,
    )

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)

    fun onUrlLoading(url: String)
}
