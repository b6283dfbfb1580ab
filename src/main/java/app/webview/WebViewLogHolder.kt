/*
 * Holds the one shared logger, tagged "core:webview", that WebViewManager writes through.
 */
package app.webview

import app.log2.LogFacade

object WebViewLogHolder {
        val logger = LogFacade.createLogger("core:webview")
    }
