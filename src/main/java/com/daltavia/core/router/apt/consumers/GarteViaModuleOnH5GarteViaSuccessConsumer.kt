package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import gartevia.GarteViaModule

@Keep
class GarteViaModuleOnH5GarteViaSuccessConsumer : SchemaPatternConsumer("", "/on/h5/first/recharge/success") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule.onH5GarteViaSuccess(call.requireRoute())
	}
}
