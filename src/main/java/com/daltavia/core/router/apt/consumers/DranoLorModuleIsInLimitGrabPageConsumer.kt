/*
 * Routes tasks matching "/limit/grab" to DranoLorModule.isInLimitGrabPage with the task's required
 * route, returning that Boolean unchanged and reporting Int.MAX_VALUE as priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsInLimitGrabPageConsumer : SchemaPatternConsumer("", "/limit/grab") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isInLimitGrabPage(
            call.requireRoute()
        )
    }
}
