/*
 * Answers "/get/web/dialog" with the BaseDialogFragment that WebViewManager.createDialogFragment
 * returns for the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import app.webview.WebViewManager

@Keep
class WebViewModuleGetWebDialogConsumer : SchemaPatternConsumer("", "/get/web/dialog") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The return type is declared non-null, so the caller receives a BaseDialogFragment directly
     * rather than through a CallbackSlot.
     */
    override fun consume(call: RoutingTask<*>): BaseDialogFragment = WebViewManager.createDialogFragment(call.requireRoute())
}
