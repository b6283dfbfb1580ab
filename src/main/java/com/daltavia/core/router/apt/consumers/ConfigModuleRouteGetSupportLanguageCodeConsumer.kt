/*
 * Answers "/get/support/language/code" with the List<String> of language codes that
 * RouteConfigProvider.getLanguageCodesForRoute returns for the task's route, at priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.config2.RouteConfigProvider
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ConfigModuleRouteGetSupportLanguageCodeConsumer() : SchemaPatternConsumer(
    "",
    "/get/support/language/code"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): List<String> =
        RouteConfigProvider.getLanguageCodesForRoute(call.requireRoute())
}
