/*
 * Handles the "/in/live_page" pattern by passing the task's required route to
 * DranoLorModule.isInLivingPage and returning its Boolean result as is, with priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsInLivingPageConsumer : SchemaPatternConsumer("", "/in/live_page") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isInLivingPage(
            call.requireRoute()
        )
    }
}
