/*
 * Answers "/discover/scroll/to/mining/game" with the Boolean returned by
 * DiscoverRouteHelper.scrollToMiningGame for the task's route, so the caller receives that call's
 * result directly.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.discover.DiscoverRouteHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class DiscoverModuleScrollToMiningGameConsumer() : SchemaPatternConsumer(
    "",
    "/discover/scroll/to/mining/game"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean = DiscoverRouteHelper
        .scrollToMiningGame(call.requireRoute())
}
