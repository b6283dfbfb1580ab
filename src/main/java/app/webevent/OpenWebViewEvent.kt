package app.webevent

/**
 * Asks for a web page to be opened (WebViewManager.openPage posts it): the page url and its
 * JS, loading and title flags.
 */
data class OpenWebViewEvent(
    val url: String,
    val jsEnable: Boolean,
    val showLoading: Boolean,
    val showTitle: Boolean
)
