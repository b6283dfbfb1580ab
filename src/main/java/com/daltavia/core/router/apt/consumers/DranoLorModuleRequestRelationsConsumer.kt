/*
 * Binds the "/live/member/update_relation" pattern to DranoLorModule.updateRelation, passing the
 * task's required route through and returning nothing; the priority is Int's maximum value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleRequestRelationsConsumer : SchemaPatternConsumer("", "/live/member/update_relation") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.updateRelation(call.requireRoute())
    }
}
