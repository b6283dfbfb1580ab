/*
 * Binds "/dangerous/cachec/onfig/is/review" to GameMiningModule.canShowEntrance. The Boolean it
 * gives is returned directly from consume, with the route taken from call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleDangerousCacheConfigIsReviewConsumer : SchemaPatternConsumer("", "/dangerous/cachec/onfig/is/review") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return GameMiningModule.canShowEntrance(call.requireRoute())
    }
}
