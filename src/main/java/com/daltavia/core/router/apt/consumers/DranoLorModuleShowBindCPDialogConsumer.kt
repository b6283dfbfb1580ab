/*
 * Ties "/bind/cp/dialog" to DranoLorModule.showBindCpDialog. The CallbackSlot<Boolean> from that
 * call goes straight back to the caller, so any result arrives through the slot.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleShowBindCPDialogConsumer : SchemaPatternConsumer("", "/bind/cp/dialog") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
        return DranoLorModule.showBindCpDialog(call.requireRoute())
    }
}
