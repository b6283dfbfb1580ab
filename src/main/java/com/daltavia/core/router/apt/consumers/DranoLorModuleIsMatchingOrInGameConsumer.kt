/*
 * Matches "/in/game" and returns the Boolean from DranoLorModule.isMatchingOrInGame, called with
 * the task's required route; nothing else is computed, and priority stays Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsMatchingOrInGameConsumer : SchemaPatternConsumer("", "/in/game") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isMatchingOrInGame(
            call.requireRoute()
        )
    }
}
