package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.feature.common.bean.bean.GarteViaBean
import routing.SchemaPatternConsumer
import `in`.GarteViaModule2

@Keep
class GarteViaModuleOnRefreshMiningGameInfoConsumer : SchemaPatternConsumer("", "/check/can/show/first/recharge") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * Returns the module's CallbackSlot to the caller as is, so any GarteViaBean result
	 * arrives through that slot, not here.
	 */
	override fun consume(call: RoutingTask<*>): CallbackSlot<GarteViaBean?> {
		return GarteViaModule2.loadGarteViaProduct(call.requireRoute())
	}
}
