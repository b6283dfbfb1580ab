/*
 * Routes "/show/monopoly/recharge/success/dialog" to GarteViaModule2.openMonopolyRecharge with the
 * required route, returning Unit to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleShowMonopolyRechargeSuccessConsumer : SchemaPatternConsumer("", "/show/monopoly/recharge/success/dialog") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		GarteViaModule2.openMonopolyRecharge(call.requireRoute())
	}
}
