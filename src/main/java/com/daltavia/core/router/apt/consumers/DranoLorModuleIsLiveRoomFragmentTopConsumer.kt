/*
 * Answers "/is/live/room/fragment/top" by forwarding the task's required route to
 * DranoLorModule.isLiveRoomFragmentTop and returning that Boolean directly, while reporting
 * Int.MAX_VALUE as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsLiveRoomFragmentTopConsumer : SchemaPatternConsumer("", "/is/live/room/fragment/top") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isLiveRoomFragmentTop(
            call.requireRoute()
        )
    }
}
