/*
 * On each gold coin added event, asks the game engine to refresh the gold coin display, but only
 * while the fragment is attached.
 */
package com.velneto.telnolio.game.fragment

import event.GoldCoinAddedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GoldCoinAddedCollector(
	private val fragment: BaseGameFragment
) : FlowCollector<GoldCoinAddedEvent> {
	override suspend fun emit(value: GoldCoinAddedEvent) {
		onGoldCoinAdded(value)
	}

	private suspend fun onGoldCoinAdded(event: GoldCoinAddedEvent) {
		if (!fragment.isAdded) return
		fragment.sendEventToGameEngine("refresh_gold_coin")
	}
}
