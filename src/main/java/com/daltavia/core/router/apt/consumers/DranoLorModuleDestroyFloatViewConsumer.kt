/*
 * Routes "/destroy/float/view" to DranoLorModule.destroyFloatView, passing along the route from
 * requireRoute and returning nothing to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleDestroyFloatViewConsumer : SchemaPatternConsumer("", "/destroy/float/view") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.destroyFloatView(call.requireRoute())
	}
}
