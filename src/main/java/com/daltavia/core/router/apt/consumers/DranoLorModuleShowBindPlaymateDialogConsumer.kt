/*
 * Routes "/bind/playmate/dialog" to DranoLorModule.showBindPlaymateDialog with the task's required
 * route. It returns the module's CallbackSlot<Boolean> as is, and its priority is
 * Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleShowBindPlaymateDialogConsumer : SchemaPatternConsumer("", "/bind/playmate/dialog") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
        return DranoLorModule.showBindPlaymateDialog(call.requireRoute())
    }
}
