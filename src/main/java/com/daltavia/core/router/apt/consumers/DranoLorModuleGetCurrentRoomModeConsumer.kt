/*
 * Answers "/get/room_mode" with the nullable Int from DranoLorModule.getCurrentRoomMode for the
 * task's required route. A null result is returned unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCurrentRoomModeConsumer : SchemaPatternConsumer("", "/get/room_mode") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int? = DranoLorModule.getCurrentRoomMode(call.requireRoute())
}
