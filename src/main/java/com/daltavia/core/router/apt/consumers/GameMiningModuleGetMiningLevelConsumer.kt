/*
 * Answers "/get/mining/level" synchronously: consume returns the Int from
 * GameMiningModule.getCurrentMineLevel for the task's required route, and the priority is
 * Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleGetMiningLevelConsumer : SchemaPatternConsumer("", "/get/mining/level") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Int {
        return GameMiningModule.getCurrentMineLevel(call.requireRoute())
    }
}
