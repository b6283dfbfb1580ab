/*
 * Handles "/down/mic/on_game" through DranoLorModule.downMicOnMesh and returns the CallbackSlot
 * that the module gives back.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleDownMicOnMeshConsumer : SchemaPatternConsumer("", "/down/mic/on_game") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * The Boolean outcome arrives through that slot rather than as this method's direct return
	 * value.
	 */
	override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> {
		return DranoLorModule.downMicOnMesh(call.requireRoute())
	}
}
