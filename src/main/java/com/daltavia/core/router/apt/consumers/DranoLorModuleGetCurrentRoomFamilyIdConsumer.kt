/*
 * Answers "/get/room/family_id" with the Int? from DranoLorModule.getCurrentRoomFamilyId, null
 * included. This differs from "/get/room/family/id", which returns a String.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetCurrentRoomFamilyIdConsumer : SchemaPatternConsumer("", "/get/room/family_id") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Int? = DranoLorModule.getCurrentRoomFamilyId(call.requireRoute())
}
