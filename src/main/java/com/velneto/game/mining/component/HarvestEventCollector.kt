/*
 * Passes the info carried by each harvest event to the root component's update handler.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import event.MiningEvents

class HarvestEventCollector(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent
) : FlowCollector<MiningEvents.HarvestEvent> {
    override suspend fun emit(value: MiningEvents.HarvestEvent) {
        scope.runCatching {
            // Events without info are skipped, and any exception from the update is caught and
            // dropped so collection continues.
            if (value.hasInfo()) {
                component.onMiningGameInfoUpdate(value.info())
            }
        }
    }
}
