/*
 * Answers the "/get/config/invite/reward" route with the nullable Int from
 * DranoLorModule.getConfigInviteReward, called with the task's required route. A null result is
 * passed back unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetConfitInviteRewardConsumer : SchemaPatternConsumer("", "/get/config/invite/reward") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int? = DranoLorModule.getConfigInviteReward(call.requireRoute())
}
