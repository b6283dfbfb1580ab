package com.velneto.game.mining.component

import androidx.lifecycle.Lifecycle

class AutoHarvestSubscriber(
    private val lifecycle: Lifecycle,
    private val component: MiningGameRootComponent
) {
    suspend operator fun invoke() {
        // Blocks until the message flow ends. Parsing runs on Dispatchers.Default, and the
        // collector runs in the caller's context.
        component.subscribeHarvestMessages(lifecycle)
    }
}
