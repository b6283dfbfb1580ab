/*
 * Serves "/check/self/can/start_mesh" by calling DranoLorModule.checkSelfCanStartMeshGame with the
 * route; the path ends in "start_mesh", not in the full method name.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCheckSelfCanStartMeshGameConsumer : SchemaPatternConsumer("", "/check/self/can/start_mesh") {

	/**
	 * This is the same Int.MAX_VALUE priority as its sibling consumers.
	 */
	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * Returns the module's Boolean unchanged.
	 */
	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkSelfCanStartMeshGame(call.requireRoute())
	}
}
