/*
 * Answers "/get/on/room/owner/id" with the nullable String from DranoLorModule.getRoomOwnerId. A
 * null result is returned to the caller unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetRoomOwnerIdConsumer : SchemaPatternConsumer("", "/get/on/room/owner/id") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): String? = DranoLorModule.getRoomOwnerId(call.requireRoute())
}
