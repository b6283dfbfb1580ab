/*
 * Matches "/live/join/mic" and returns the CallbackSlot<Int> from DranoLorModule.joinMic, which
 * gets the task's required route; the slot is passed back without being read, priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleJoinMicConsumer : SchemaPatternConsumer("", "/live/join/mic") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Int> {
        return DranoLorModule.joinMic(
            call.requireRoute()
        )
    }
}
