/*
 * Forwards "/jump/recommend/room" tasks to GameMiningModule.jumpRecommendRoom with
 * call.requireRoute(). Consume returns nothing, and its priority is Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleJumpRecommendRoomConsumer : SchemaPatternConsumer("", "/jump/recommend/room") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMiningModule.jumpRecommendRoom(call.requireRoute())
    }
}
