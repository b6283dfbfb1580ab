/*
 * Answers "/get/room_name" with the non-null String from DranoLorModule.getCurrentRoomName, which
 * is computed from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCurrentRoomNameConsumer : SchemaPatternConsumer("", "/get/room_name") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): String = DranoLorModule.getCurrentRoomName(call.requireRoute())
}
