/*
 * Routes "/showing/live_room" to DranoLorModule.isShowingLivingRoomPage, passing the task's
 * required route and returning the Boolean it yields, without further logic, at priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsShowingLivingRoomPageConsumer : SchemaPatternConsumer("", "/showing/live_room") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isShowingLivingRoomPage(
            call.requireRoute()
        )
    }
}
