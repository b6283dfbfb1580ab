/*
 * Answers "/check/use/new/user/style/ui" with the Boolean that
 * DranoLorModule.checkUseNewUserStyleUi computes from the route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCheckUseNewUserStyleUiConsumer : SchemaPatternConsumer("", "/check/use/new/user/style/ui") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * The value goes back to the router unchanged.
	 */
	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkUseNewUserStyleUi(call.requireRoute())
	}
}
