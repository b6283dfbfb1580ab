/*
 * Routes "/show/web/dialog" calls to WebViewManager.openPage with the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import app.webview.WebViewManager

@Keep
class WebViewModuleShowWebDialogInMainContainerConsumer : SchemaPatternConsumer("", "/show/web/dialog") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * Unlike the "/get/web/dialog" consumer, this returns openPage's inferred result, not a
     * declared BaseDialogFragment.
     */
    override fun consume(call: RoutingTask<*>) = WebViewManager.openPage(call.requireRoute())
}
