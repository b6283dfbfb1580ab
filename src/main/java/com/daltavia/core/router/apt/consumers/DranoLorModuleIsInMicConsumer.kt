/*
 * Serves the "/live/check/in/mic" pattern: the task's required route goes straight to
 * DranoLorModule.isInMic, whose Boolean is returned untouched, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsInMicConsumer : SchemaPatternConsumer("", "/live/check/in/mic") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isInMic(
            call.requireRoute()
        )
    }
}
