/*
 * Matches "/minimize/live/room" and calls DranoLorModule.minimizeLiveRoom with the required route;
 * consume returns Unit, giving callers no outcome, and the priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleMinimizeLiveRoomConsumer : SchemaPatternConsumer("", "/minimize/live/room") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.minimizeLiveRoom(
            call.requireRoute()
        )
    }
}
