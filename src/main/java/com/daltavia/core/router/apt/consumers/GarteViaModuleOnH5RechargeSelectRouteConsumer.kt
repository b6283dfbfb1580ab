/*
 * Sends "/on/h5/recharge/select" to GarteViaModule2.storeProductInfo with the route; the consumer
 * itself reads no fields of the route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOnH5RechargeSelectRouteConsumer : SchemaPatternConsumer("", "/on/h5/recharge/select") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.storeProductInfo(call.requireRoute())
	}
}
