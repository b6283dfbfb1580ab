/*
 * Opens the URL from an ErrorInfo in the in-app webview without a title bar when it is an http or
 * https address.
 */
package com.cydanix.member.info.frament

import android.webkit.URLUtil
import com.cydanix.member.info.bean.ErrorInfo
import app.router2.Router

class OpenWebUrlAction(private val info: ErrorInfo?) : () -> Unit {
    override fun invoke() {
        val realUrl = info?.url
        // isNetworkUrl is false for null, so a missing info or url opens nothing.
        if (URLUtil.isNetworkUrl(realUrl)) {
            Router.route("/webview").addParameter(
                "url", realUrl).addParameter(
                "show_title_bar", false).build()
        }
    }
}
