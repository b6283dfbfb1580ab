/*
 * Answers "/get/frp/unsend/count" with a CallbackSlot<Long> from
 * FamilyRedPacketModule.getFrpUnSendCount for the task's route; the count is typed Long and
 * reaches the caller through the slot, not directly.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.redpacket.FamilyRedPacketModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class FamilyRedPacketModuleGetFrpUnSendCountConsumer() : SchemaPatternConsumer(
    "",
    "/get/frp/unsend/count"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>):
        CallbackSlot<Long> = FamilyRedPacketModule.getFrpUnSendCount(
        call.requireRoute()
    )
}
