/*
 * Forwards "/check/can/create/room/show/tip" to DranoLorModule.checkCanCreateRoomShowTip; this
 * path is longer than "/check/can/create/room", which another consumer handles with the same
 * priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCheckCanCreateRoomShowTipConsumer : SchemaPatternConsumer("", "/check/can/create/room/show/tip") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.checkCanCreateRoomShowTip(call.requireRoute())
	}
}
