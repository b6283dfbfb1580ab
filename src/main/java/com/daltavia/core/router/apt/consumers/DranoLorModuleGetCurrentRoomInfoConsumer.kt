/*
 * Answers "/get/room_info" with the DranoLorRoom? that DranoLorModule.getCurrentRoomInfo produces
 * from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCurrentRoomInfoConsumer : SchemaPatternConsumer("", "/get/room_info") {
    /**
     * Int.MAX_VALUE is the largest value an Int can hold, and every consumer in these files
     * returns it as its priority.
     */
    override fun getPriority() = Int.MAX_VALUE
    /**
     * "/get/room_info" returns DranoLorRoom?, while "/get/room/info" is a different route that
     * returns WebRoomData.
     */
    override fun consume(call: RoutingTask<*>): DranoLorRoom? = DranoLorModule.getCurrentRoomInfo(call.requireRoute())
}
