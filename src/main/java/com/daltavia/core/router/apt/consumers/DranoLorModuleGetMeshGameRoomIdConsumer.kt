/*
 * Answers "/get/mesh/room_id" with the non-null Int from DranoLorModule.getMeshGameRoomId. Unlike
 * the "/get/room_id" handlers, this result is never null.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetMeshGameRoomIdConsumer : SchemaPatternConsumer("", "/get/mesh/room_id") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getMeshGameRoomId(call.requireRoute())
}
