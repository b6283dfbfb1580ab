/*
 * Contract for screens hosting a MiWebView page: exposes view, URL and WebPageFlag, and handles
 * hide and back requests.
 */
package ui.webview

import com.alrivio.feature.webview.view.MiWebView

/**
 * webView承载界面数据提供，实现该接口的界面可以接收来自html的访问
 */
interface WebPageHost {
    fun getWebView(): MiWebView?
    fun getPageUrl(): String?
    fun getConfig(): WebPageFlag? //配置

    fun webHide()
    fun popBack(callback: () -> Unit)   // 返回钮
}
