/*
 * Hands routing tasks matched for "/tt_game/game_main" to DranoLorModule.enterTTGame along with
 * the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import routing.SchemaPatternConsumer
import app.route2.RoutingTask
import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleEnterTTGameConsumer : SchemaPatternConsumer("", "/tt_game/game_main") {

    /**
     * No other consumer can report a higher priority than Int.MAX_VALUE.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.enterTTGame(call.requireRoute())
    }
}
