/*
 * Answers "/get/mining/level/with/upgrade" with GameMiningModule.getMiningLevel. This is a
 * different module call from the "/get/mining/level" consumer, and its Int is returned directly.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleGetMiningLevelWithUpgradeConsumer : SchemaPatternConsumer("", "/get/mining/level/with/upgrade") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Int {
        return GameMiningModule.getMiningLevel(call.requireRoute())
    }
}
