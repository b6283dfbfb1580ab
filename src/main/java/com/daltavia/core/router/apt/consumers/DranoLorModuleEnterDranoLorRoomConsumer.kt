package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleEnterDranoLorRoomConsumer : SchemaPatternConsumer("", "/friend/live") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * Path /friend/live is forwarded whole to enterDranoLorRoom; nothing is read here.
	 */
	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.enterDranoLorRoom(call.requireRoute())
	}
}
