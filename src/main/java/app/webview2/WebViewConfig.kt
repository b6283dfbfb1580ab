/*
 * Event carrying a web view's URL and its JavaScript, loading-indicator and title switches, all of
 * them mutable.
 */
package app.webview2

import app.event.EventBase

class WebViewConfig(var url: String, var jsEnable: Boolean, var showLoading: Boolean,
                    /**
                     * 是否显示标题
                     */
                    var showTitle: Boolean) : EventBase()
