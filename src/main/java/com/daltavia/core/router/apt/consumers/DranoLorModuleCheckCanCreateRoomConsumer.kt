/*
 * Handles "/check/can/create/room" by forwarding the required route to
 * DranoLorModule.checkCanCreateRoom and returning Unit, so no result of the check reaches the
 * router from here.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCheckCanCreateRoomConsumer : SchemaPatternConsumer("", "/check/can/create/room") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.checkCanCreateRoom(call.requireRoute())
	}
}
