/*
 * Answers "/get/room_id" with the nullable Int from DranoLorModule.getCurrentRoomId, which is
 * given the task's required route. A null result is returned as is.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCurrentRoomIdConsumer : SchemaPatternConsumer("", "/get/room_id") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int? = DranoLorModule.getCurrentRoomId(call.requireRoute())
}
