/*
 * Routes "/join/target" to DranoLorModule.joinTargetMemberLiveRoom with the task's required route;
 * consume returns Unit, so no value or slot flows back, and priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleJoinTargetMemberLiveRoomConsumer : SchemaPatternConsumer("", "/join/target") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.joinTargetMemberLiveRoom(
            call.requireRoute()
        )
    }
}
