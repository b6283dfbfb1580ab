package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCreateFamilyRoomConsumer : SchemaPatternConsumer("", "/family/create/room") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * The Rooms tab's my-room button: the same check as "/live/create", which enters my room,
	 * opens the create page or shows the conditions not yet met.
	 */
	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.createPublicLive(call.requireRoute())
	}
}
