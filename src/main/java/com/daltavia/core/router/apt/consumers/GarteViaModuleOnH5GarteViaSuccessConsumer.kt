/*
 * Maps "/on/h5/first/recharge/success" onto GarteViaModule2.onPageResumed, handing over the route
 * from requireRoute and returning nothing to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOnH5GarteViaSuccessConsumer : SchemaPatternConsumer("", "/on/h5/first/recharge/success") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.onPageResumed(call.requireRoute())
	}
}
