/*
 * Answers "/get/family/level/res" by calling DranoLorModule.getFamilyLevelRes2 with the task's
 * required route and returning its Int directly.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetFamilyLevelRes2Consumer : SchemaPatternConsumer("", "/get/family/level/res") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getFamilyLevelRes2(call.requireRoute())
}
