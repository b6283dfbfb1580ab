/*
 * Answers "/is/open/svga/same/compare" with the Boolean from
 * RouteConfigProvider.isSvgaSameCompare, given the route taken from the task through requireRoute;
 * priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.config2.RouteConfigProvider
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ConfigModuleIsOpenSVGASameCompareConsumer() : SchemaPatternConsumer(
    "",
    "/is/open/svga/same/compare"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean =
        RouteConfigProvider.isSvgaSameCompare(call.requireRoute())
}
