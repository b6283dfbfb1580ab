/*
 * Handles "/apply/join/family" by passing the required route to DranoLorModule.applyJoinFamily and
 * returning the CallbackSlot<Int> it produces, neither reading nor waiting on it here; priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleJoinFamilyConsumer : SchemaPatternConsumer("", "/apply/join/family") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Int> {
        return DranoLorModule.applyJoinFamily(
            call.requireRoute()
        )
    }
}
