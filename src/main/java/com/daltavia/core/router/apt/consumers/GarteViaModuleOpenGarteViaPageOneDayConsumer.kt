/*
 * Maps "/page/first/recharge/one/day" to GarteViaModule2.openGarteViaAutoShow; its path extends
 * "/page/first/recharge", which another consumer sends to openGarteViaPage.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOpenGarteViaPageOneDayConsumer : SchemaPatternConsumer("", "/page/first/recharge/one/day") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.openGarteViaAutoShow(call.requireRoute())
	}
}
