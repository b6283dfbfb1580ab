/*
 * Answers "/get/room/info" with the WebRoomData returned by DranoLorModule.getRoomMemberCount for
 * the task's required route. The return type is non-null, so callers of this route always get an
 * object back.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.alrivio.core.common.data.live.WebRoomData
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetRoomMemberCountConsumer : SchemaPatternConsumer("", "/get/room/info") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): WebRoomData = DranoLorModule.getRoomMemberCount(call.requireRoute())
}
