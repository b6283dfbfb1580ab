/*
 * Routes the "/play/effect" pattern to DranoLorGlobalHolder.playEffect, handing over the route
 * from requireRoute untouched.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.DranoLorGlobalHolder
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class DranoLorGlobalHolderPlayEffectConsumer : SchemaPatternConsumer("", "/play/effect") {

	/**
	 * Int.MAX_VALUE is the largest priority an Int can report.
	 */
	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorGlobalHolder.playEffect(call.requireRoute())
	}
}
