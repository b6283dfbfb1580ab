/*
 * Handles "/live/create" by calling DranoLorModule.createPublicLive; the words in the path run in
 * the reverse order of the method name.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleCreatePublicLiveConsumer : SchemaPatternConsumer("", "/live/create") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorModule.createPublicLive(call.requireRoute())
	}
}
