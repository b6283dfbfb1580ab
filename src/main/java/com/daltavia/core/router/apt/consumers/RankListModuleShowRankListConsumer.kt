/*
 * Maps "/rank/list/main" to RankListRoutes.saveRankConfig, forwarding the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.rank.RankListRoutes
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class RankListModuleShowRankListConsumer : SchemaPatternConsumer("", "/rank/list/main") {
    /**
     * Int.MAX_VALUE is returned as the priority whatever the route holds.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = RankListRoutes.saveRankConfig(call.requireRoute())
}
