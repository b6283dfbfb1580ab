/*
 * Routes "/bind/relation/dialog" to DranoLorModule.showBindRelationDialog. Consume adds no logic
 * of its own and returns the module's CallbackSlot<Boolean> to the caller untouched.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleShowBindRelationDialogConsumer : SchemaPatternConsumer("", "/bind/relation/dialog") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
        return DranoLorModule.showBindRelationDialog(call.requireRoute())
    }
}
