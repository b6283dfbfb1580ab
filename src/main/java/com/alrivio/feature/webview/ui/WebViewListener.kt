/*
 * Receives page events forwarded by the web view presenter. Implementers must handle error, page
 * start and page finish; every other callback defaults to doing nothing.
 */
package com.alrivio.feature.webview.ui

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewListener {
    fun onInterceptType(type: String?) {}
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onLoadingHidden() {}
    fun onUrlIntercepted(url: String?) {}
    fun onPageFinished(view: WebView?, url: String?)
    fun onProgressChanged(view: WebView?, newProgress: Int) {}
    fun onConsoleLog(consoleMsg: String?) {}
    fun webHide() {}
}
