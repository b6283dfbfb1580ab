/*
 * Routes "/open/game/mining" to GameMiningModule.openGameMining with the task's required route. No
 * result is returned, and the priority is Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleOpenGameMiningConsumer : SchemaPatternConsumer("", "/open/game/mining") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMiningModule.openGameMining(call.requireRoute())
    }
}
