package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleEnterDranoLorRoomConsumer : SchemaPatternConsumer<Any?>("", "/friend/live") {

	override val priority: Int
		get() = Int.MAX_VALUE

	/**
	 * Path /friend/live is forwarded whole to enterDranoLorRoom; nothing is read here.
	 */
	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.enterDranoLorRoom(call.requireRoute())
	}
}
