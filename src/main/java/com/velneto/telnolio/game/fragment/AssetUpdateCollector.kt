/*
 * Reacts to each asset update event by asking the game engine to refresh the gold coin display and
 * restarting the asset change handler's debounce, but only while the fragment is attached.
 */
package com.velneto.telnolio.game.fragment

import event.AssetUpdateEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AssetUpdateCollector(
    private val fragment: BaseGameFragment
) : FlowCollector<AssetUpdateEvent> {
    override suspend fun emit(value: AssetUpdateEvent) {
        onAssetUpdate(value)
    }

    private suspend fun onAssetUpdate(event: AssetUpdateEvent) {
        if (!fragment.isAdded) return
        fragment.sendEventToGameEngine("refresh_gold_coin")
        fragment.assetChangeHandler?.restartDebounce()
    }
}
