/*
 * Sends "/try/show/create/family" tasks to DranoLorModule.tryShowCreateFamily. Consume returns
 * Unit, so no result reaches the caller, and getPriority returns the largest Int.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleTryShowCreateFamilyConsumer : SchemaPatternConsumer("", "/try/show/create/family") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.tryShowCreateFamily(call.requireRoute())
    }
}
