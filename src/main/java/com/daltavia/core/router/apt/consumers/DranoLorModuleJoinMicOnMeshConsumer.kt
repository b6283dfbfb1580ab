/*
 * Handles "/up/mic/on_game" by forwarding the required route to DranoLorModule.joinMicOnMesh and
 * returning its CallbackSlot<Boolean> untouched, unlike the Int-typed slots of the other join
 * routes; priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleJoinMicOnMeshConsumer : SchemaPatternConsumer("", "/up/mic/on_game") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
        return DranoLorModule.joinMicOnMesh(
            call.requireRoute()
        )
    }
}
