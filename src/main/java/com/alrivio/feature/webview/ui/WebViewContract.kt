/*
 * Declares the operations a host uses to drive an embedded web page: back navigation, JS calls,
 * setup, loading-view control, result delivery and teardown.
 */
package com.alrivio.feature.webview.ui

import android.content.Intent

interface WebViewContract {

    var mListener: WebViewListener?

    fun popBack(callback: () -> Unit)

    fun callJSMethod(methodName: String?, params: String?)

    fun config(isTransparent: Boolean)

    fun hiddenUikitLoadingView(hidden: Boolean)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onDestroy() {}
}
