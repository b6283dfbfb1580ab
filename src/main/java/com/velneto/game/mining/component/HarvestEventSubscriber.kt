/*
 * Collects harvest events from the shared event hub, suspending while it runs, and hands each one
 * to a HarvestEventCollector.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import eventhub.MiningEventHub

class HarvestEventSubscriber(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent
) {
    suspend operator fun invoke() {
        MiningEventHub.harvestEvents.collect(HarvestEventCollector(scope, component))
    }
}
