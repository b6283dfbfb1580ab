/*
 * Binds "/live/join" to DranoLorModule.joinPublicLive: the task's required route is forwarded and
 * the resulting CallbackSlot<Int> is returned as is, without reading it here, at priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleJoinPublicLiveConsumer : SchemaPatternConsumer("", "/live/join") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Int> {
        return DranoLorModule.joinPublicLive(
            call.requireRoute()
        )
    }
}
