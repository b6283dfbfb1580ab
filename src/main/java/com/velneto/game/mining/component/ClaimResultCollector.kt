/*
 * Forwards mine-car-full events to the root component: only a non-null event whose isFull is true
 * has its embedded game info passed to onMiningGameInfoUpdate.
 */
package com.velneto.game.mining.component

import app.mining.model.MiningCarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ClaimResultCollector(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningCarEvent.MineCarFullEvent?> {

    override suspend fun emit(value: MiningCarEvent.MineCarFullEvent?) {
        onClaimResult(value)
    }

    private suspend fun onClaimResult(event: MiningCarEvent.MineCarFullEvent?) {
        // runCatching absorbs any exception from the update, so one bad event does not stop the
        // collection.
        runCatching {
            if (event != null && event.isFull) {
                component.onMiningGameInfoUpdate(event.miningGameInfoBean)
            }
        }
    }
}
