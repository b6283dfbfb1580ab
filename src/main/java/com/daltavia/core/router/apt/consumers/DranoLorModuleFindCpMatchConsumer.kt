/*
 * Answers the "/find/cp/match" route by passing the task's required route to
 * DranoLorModule.findCpMatch. It returns no value and uses the largest possible Int as its
 * priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleFindCpMatchConsumer : SchemaPatternConsumer("", "/find/cp/match") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.findCpMatch(call.requireRoute())
    }
}
