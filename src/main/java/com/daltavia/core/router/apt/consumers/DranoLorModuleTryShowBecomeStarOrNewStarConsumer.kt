/*
 * Routes "/show/become/new/star/or/star" to DranoLorModule.tryShowBecomeStarOrNewStar with the
 * task's required route. Consume gives nothing back, and its priority is Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleTryShowBecomeStarOrNewStarConsumer : SchemaPatternConsumer("", "/show/become/new/star/or/star") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.tryShowBecomeStarOrNewStar(call.requireRoute())
    }
}
