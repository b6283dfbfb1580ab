/*
 * After each payment success event, tells the game engine to refresh gold coins and restarts the
 * asset change debounce; there is no check that the fragment is attached.
 */
package com.velneto.telnolio.game.fragment

import app.event7.PaySuccessEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GoldCoinChangeCollector(
    private val fragment: BaseGameFragment
) : FlowCollector<PaySuccessEvent> {
    override suspend fun emit(value: PaySuccessEvent) {
        onGoldCoinChanged(value)
    }

    private suspend fun onGoldCoinChanged(event: PaySuccessEvent) {
        fragment.sendEventToGameEngine("refresh_gold_coin")
        fragment.assetChangeHandler?.restartDebounce()
    }
}
