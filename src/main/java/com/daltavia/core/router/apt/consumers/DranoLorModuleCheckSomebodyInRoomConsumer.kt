/*
 * Returns DranoLorModule.checkSomebodyInRoom's Boolean for "/somebody/in/room"; the path drops the
 * "/check" prefix that most check consumers here use.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCheckSomebodyInRoomConsumer : SchemaPatternConsumer("", "/somebody/in/room") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkSomebodyInRoom(call.requireRoute())
	}
}
