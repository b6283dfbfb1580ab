/*
 * Answers "/get/mesh/game/role" with the non-null Int from
 * DranoLorModule.getMeshGameRoleOnSystemRoom, which is computed from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer : SchemaPatternConsumer("", "/get/mesh/game/role") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getMeshGameRoleOnSystemRoom(call.requireRoute())
}
