/*
 * Handles "/is/open/webview/destroy/for/language/change/async" by passing the task's route to
 * RouteConfigProvider.registerLanguageChangeCallback; consume returns Unit, so the caller receives
 * no value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.config2.RouteConfigProvider
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ConfigModuleIsOpenWebViewDestroyForLanguageChangeAsyncConsumer() : SchemaPatternConsumer(
    "",
    "/is/open/webview/destroy/for/language/change/async"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        RouteConfigProvider.registerLanguageChangeCallback(call.requireRoute())
    }
}
