/*
 * Binds "/try/enter/star/task/room" to DranoLorModule.tryEnterStarTaskRoom. The module's
 * CallbackSlot<Boolean> is returned unchanged, so the caller learns the outcome from that slot and
 * not from consume itself.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleTryEnterStarTaskRoomConsumer : SchemaPatternConsumer("", "/try/enter/star/task/room") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
        return DranoLorModule.tryEnterStarTaskRoom(call.requireRoute())
    }
}
