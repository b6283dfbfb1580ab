/*
 * Answers "/is/open/webview/destroy/for/language/change" directly with
 * RouteConfigProvider.isWebViewDestroyForLanguageChange's Boolean for the route, whereas the
 * "/async" sibling registers a callback and returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.config2.RouteConfigProvider
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ConfigModuleIsOpenWebViewDestroyForLanguageChangeConsumer() : SchemaPatternConsumer(
    "",
    "/is/open/webview/destroy/for/language/change"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean =
        RouteConfigProvider.isWebViewDestroyForLanguageChange(call.requireRoute())
}
