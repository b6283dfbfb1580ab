/*
 * Opens the error's URL on the web view route with the title bar hidden, but only for an http or
 * https URL.
 */
package com.cydanix.member.info.frament

import android.webkit.URLUtil
import app.router2.Router
import com.cydanix.member.info.bean.ErrorInfo

class OpenWebViewAction(
    private val info: ErrorInfo?
) : () -> Unit {
    override fun invoke() {
        // A null info or a null URL fails this check, so nothing is routed.
        if (URLUtil.isNetworkUrl(info?.url)) {
            Router
                .route("/webview")
                .addParameter("url", info?.url)
                .addParameter("show_title_bar", false)
                .build()
        }
    }
}
