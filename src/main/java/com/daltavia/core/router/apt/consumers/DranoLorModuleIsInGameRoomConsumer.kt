/*
 * Answers "/in/gameroom" with the non-null Boolean from DranoLorModule.isInGameRoom for the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsInGameRoomConsumer : SchemaPatternConsumer("", "/in/gameroom") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Boolean = DranoLorModule.isInGameRoom(call.requireRoute())
}
