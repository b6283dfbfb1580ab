/*
 * Sends the remaining seconds from each one-second tick to the component's view as a countdown
 * update.
 */
package com.velneto.game.mining.component

import app.mining.model.MiningCarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CountDownCollector(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningCarEvent.TickOneSecondEvent> {

    override suspend fun emit(value: MiningCarEvent.TickOneSecondEvent) {
        onCountDown(value)
    }

    private suspend fun onCountDown(event: MiningCarEvent.TickOneSecondEvent) {
        runCatching {
            // A null view drops the tick; the update runs in the component's lifecycleScope, not
            // the collector's scope, and runCatching absorbs its errors.
            component.view?.updateCountDown(component.lifecycleScope, event.remainSeconds)
        }
    }
}
