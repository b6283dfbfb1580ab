/*
 * Answers "/live/get_room_message_area_y" with the Float? from
 * DranoLorModule.getLiveRoomMessageAreaY for the task's required route. A null result reaches the
 * caller unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetLiveRoomMessageAreaYConsumer : SchemaPatternConsumer("", "/live/get_room_message_area_y") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Float? = DranoLorModule.getLiveRoomMessageAreaY(call.requireRoute())
}
