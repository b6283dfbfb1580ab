/*
 * Answers "/get/cp/game_id" with the non-null Int from DranoLorModule.getCpGameId, which is
 * computed from the task's required route and returned directly.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCpGameIdConsumer : SchemaPatternConsumer("", "/get/cp/game_id") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getCpGameId(call.requireRoute())
}
