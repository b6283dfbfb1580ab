/*
 * Binds the "/refresh/mining/game/info" pattern to SchemaPatternConsumer. Its consume is the hook
 * that lets a routed task trigger the mining game's component update, and like its siblings it
 * reports the largest Int as priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleOnRefreshMiningGameInfoConsumer : SchemaPatternConsumer("", "/refresh/mining/game/info") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    /**
     * Forwards the route to GameMiningModule.updateGameComponent and returns nothing to the caller.
     */
    override fun consume(call: RoutingTask<*>) {
        GameMiningModule.updateGameComponent(call.requireRoute())
    }
}
