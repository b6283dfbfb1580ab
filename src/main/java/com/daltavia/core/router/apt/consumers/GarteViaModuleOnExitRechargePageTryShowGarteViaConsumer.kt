/*
 * Routes "/exit/buy/page/try/show/first_recharge" to GarteViaModule2.onRouteLeave; the name of the
 * module method is not built from the words of the path.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOnExitRechargePageTryShowGarteViaConsumer : SchemaPatternConsumer("", "/exit/buy/page/try/show/first_recharge") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.onRouteLeave(call.requireRoute())
	}
}
