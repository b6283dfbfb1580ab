/*
 * Answers "/get/room/family/id" with a non-null String from DranoLorModule.getRoomFamilyId. By
 * contrast, "/get/room/family_id" returns an Int? from another method.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetRoomFamilyIdConsumer : SchemaPatternConsumer("", "/get/room/family/id") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): String = DranoLorModule.getRoomFamilyId(call.requireRoute())
}
