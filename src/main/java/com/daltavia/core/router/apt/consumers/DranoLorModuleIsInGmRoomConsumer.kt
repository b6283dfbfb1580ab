/*
 * Answers "/is/playing/gm/game" with the Boolean? from DranoLorModule.isInGmRoom. Unlike
 * "/in/gameroom", the caller may therefore receive null.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsInGmRoomConsumer : SchemaPatternConsumer("", "/is/playing/gm/game") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Boolean? = DranoLorModule.isInGmRoom(call.requireRoute())
}
