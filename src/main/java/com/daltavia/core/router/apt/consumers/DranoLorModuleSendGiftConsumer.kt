/*
 * Passes "/live/gift/activity/send" to SchemaPatternConsumer. On consume, it hands the task's
 * required route to DranoLorModule.sendGift and returns that call's CallbackSlot<Boolean>
 * unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleSendGiftConsumer : SchemaPatternConsumer("", "/live/gift/activity/send") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
        return DranoLorModule.sendGift(call.requireRoute())
    }
}
