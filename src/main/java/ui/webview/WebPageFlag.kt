package ui.webview

/**
 * 控制flag
 */
class WebPageFlag {
    /**
     * Defaults to true, so html requests are answered unless this is switched off.
     */
    var enabled = true  // 是否允许响应html的相关请求
}
