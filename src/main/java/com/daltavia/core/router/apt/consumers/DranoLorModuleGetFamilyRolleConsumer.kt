/*
 * Answers "/friend/live/get/family_role" with the nullable String from
 * DranoLorModule.getFamilyRole, which is given the task's required route. Null is returned as is.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetFamilyRolleConsumer : SchemaPatternConsumer("", "/friend/live/get/family_role") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): String? = DranoLorModule.getFamilyRole(call.requireRoute())
}
