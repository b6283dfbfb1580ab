/*
 * Answers "/web/fragment/check/url/is/showing" with a Boolean from WebViewManager.isCurrentPageUrl
 * applied to the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import app.webview.WebViewManager

@Keep
class WebViewModuleFragmentCheckUrlIsOpenConsumer : SchemaPatternConsumer("", "/web/fragment/check/url/is/showing") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The Boolean result comes straight from isCurrentPageUrl, and nothing here alters it.
     */
    override fun consume(call: RoutingTask<*>): Boolean = WebViewManager.isCurrentPageUrl(call.requireRoute())
}
