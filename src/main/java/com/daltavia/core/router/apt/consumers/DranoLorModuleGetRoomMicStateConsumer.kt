/*
 * Answers "/live/mic/state" with the non-null Int from DranoLorModule.getRoomMicState, which is
 * computed from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetRoomMicStateConsumer : SchemaPatternConsumer("", "/live/mic/state") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getRoomMicState(call.requireRoute())
}
