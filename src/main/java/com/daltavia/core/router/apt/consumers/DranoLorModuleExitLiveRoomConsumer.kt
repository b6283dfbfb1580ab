/*
 * Handles "/exit/live/room" by passing the task's route to DranoLorModule.exitLiveRoom, and no
 * value is returned to the router.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleExitLiveRoomConsumer : SchemaPatternConsumer("", "/exit/live/room") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.exitLiveRoom(call.requireRoute())
	}
}
