/*
 * Maps "/check/self/bind" to DranoLorModule.checkSelfHasBindRelation and returns its Boolean to
 * the routing caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

/**
 * 自己是否绑定了关系
 */
@Keep
class DranoLorModuleCheckSelfHasBindRelationConsumer : SchemaPatternConsumer("", "/check/self/bind") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * The route from requireRoute is the module's only input.
	 */
	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkSelfHasBindRelation(call.requireRoute())
	}
}
