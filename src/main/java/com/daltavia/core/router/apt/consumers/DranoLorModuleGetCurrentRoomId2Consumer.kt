/*
 * Answers "/get/room_id2" with the nullable Int from DranoLorModule.getCurrentRoomId2. It is a
 * separate route and method from "/get/room_id", though both return Int?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCurrentRoomId2Consumer : SchemaPatternConsumer("", "/get/room_id2") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int? = DranoLorModule.getCurrentRoomId2(call.requireRoute())
}
