/*
 * Sends "/create/family" to DranoLorModule.createFamily with the task's route; consume returns
 * Unit, so the caller gets no result from it.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCreateFamilyConsumer : SchemaPatternConsumer("", "/create/family") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.createFamily(call.requireRoute())
	}
}
