/*
 * Answers "/self/is/room_owner" with DranoLorModule.checkSelfIsRoomOwner's Boolean for the route;
 * the path has no "/check" prefix, unlike most check paths in this package.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

/**
 * 自己是否是房主
 */
@Keep
class DranoLorModuleCheckSelfIsRoomOwnerConsumer : SchemaPatternConsumer("", "/self/is/room_owner") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkSelfIsRoomOwner(call.requireRoute())
	}
}
