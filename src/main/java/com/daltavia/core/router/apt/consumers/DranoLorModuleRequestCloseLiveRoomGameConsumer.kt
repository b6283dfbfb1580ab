/*
 * Handles "/request/close/live/room/game" by forwarding the required route to
 * DranoLorModule.requestCloseLiveRoomGame; consume returns Unit, so no outcome flows back;
 * priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleRequestCloseLiveRoomGameConsumer : SchemaPatternConsumer("", "/request/close/live/room/game") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.requestCloseLiveRoomGame(
            call.requireRoute()
        )
    }
}
