/*
 * Maps "/live/up/mic" to DranoLorModule.upMic. Unlike the Boolean-slot consumers, this one returns
 * a CallbackSlot<Int> straight from the module, with the route taken from call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleUpMicConsumer : SchemaPatternConsumer("", "/live/up/mic") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Int> {
        return DranoLorModule.upMic(call.requireRoute())
    }
}
