package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOpenGarteViaPageConsumer : SchemaPatternConsumer("", "/page/first/recharge") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * This consumer reads nothing from the route itself; it forwards the whole route to
	 * openGarteViaPage.
	 */
	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.openGarteViaPage(call.requireRoute())
	}
}
