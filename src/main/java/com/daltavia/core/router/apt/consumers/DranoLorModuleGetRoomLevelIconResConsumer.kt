/*
 * Answers "/friend/live/get_room_level_icon_res" with the non-null Int from
 * DranoLorModule.getRoomLevelIconRes, which is given the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetRoomLevelIconResConsumer : SchemaPatternConsumer("", "/friend/live/get_room_level_icon_res") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getRoomLevelIconRes(call.requireRoute())
}
