package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCheckSelfCanStartMeshGameConsumer : SchemaPatternConsumer<Boolean>("", "/check/self/can/start_mesh") {

	override val priority: Int
		get() = Int.MAX_VALUE

	/**
	 * The Boolean result must stay in step with the SchemaPatternConsumer<Boolean> type argument
	 * on the class.
	 */
	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkSelfCanStartMeshGame(call.requireRoute())
	}
}
