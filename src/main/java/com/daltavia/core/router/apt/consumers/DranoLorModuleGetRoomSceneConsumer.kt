/*
 * Answers "/get/room/scene" with the non-null String from DranoLorModule.getRoomScene, which is
 * computed from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetRoomSceneConsumer : SchemaPatternConsumer("", "/get/room/scene") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): String = DranoLorModule.getRoomScene(call.requireRoute())
}
