/*
 * Handles "/on/open/buy/rose/h5/page" by calling GarteViaModule2.onRouteEnter with the task's
 * route, and nothing is returned to the router.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOnOpenBuyRoseH5PageConsumer : SchemaPatternConsumer("", "/on/open/buy/rose/h5/page") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.onRouteEnter(call.requireRoute())
	}
}
