/*
 * Binds "/in/specify_live_room" to DranoLorModule.isInSpecifyLivingRoom, forwarding the task's
 * required route and returning the resulting Boolean without reading any parameter here; priority
 * is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsInSpecifyLivingRoomConsumer : SchemaPatternConsumer("", "/in/specify_live_room") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isInSpecifyLivingRoom(
            call.requireRoute()
        )
    }
}
