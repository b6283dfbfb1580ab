/*
 * Handles the "/play/music" pattern by passing the task's route to
 * DranoLorGlobalHolder.playMusicForGame, and nothing comes back to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.DranoLorGlobalHolder
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class DranoLorGlobalHolderPlayMusicForGameConsumer : SchemaPatternConsumer("", "/play/music") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>) {
		DranoLorGlobalHolder.playMusicForGame(call.requireRoute())
	}
}
