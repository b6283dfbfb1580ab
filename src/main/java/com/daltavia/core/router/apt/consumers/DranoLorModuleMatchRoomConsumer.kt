/*
 * Handles "/match/room" by calling DranoLorModule.matchRoom with the task's required route and
 * returning Unit, so nothing comes back; it reports Int.MAX_VALUE as priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleMatchRoomConsumer : SchemaPatternConsumer("", "/match/room") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.matchRoom(
            call.requireRoute()
        )
    }
}
