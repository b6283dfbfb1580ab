/*
 * Handles "/is/playing/sud/game" by giving the required route to DranoLorModule.isPlayingSudGame
 * and returning its Boolean verbatim, with the largest Int value as priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsPlayingSudGameConsumer : SchemaPatternConsumer("", "/is/playing/sud/game") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isPlayingSudGame(
            call.requireRoute()
        )
    }
}
