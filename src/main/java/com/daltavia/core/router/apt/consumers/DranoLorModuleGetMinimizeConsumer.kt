/*
 * Answers "/friend/live/minimize" with the non-null Boolean from DranoLorModule.getMinimize, which
 * is computed from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetMinimizeConsumer : SchemaPatternConsumer("", "/friend/live/minimize") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Boolean = DranoLorModule.getMinimize(call.requireRoute())
}
