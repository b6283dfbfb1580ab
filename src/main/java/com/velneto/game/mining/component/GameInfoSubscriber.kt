/*
 * Collects the event hub's game info stream into a GameInfoCollector, suspending for as long as
 * the stream runs.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import eventhub.MiningEventHub

class GameInfoSubscriber(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent
) {
    suspend operator fun invoke() {
        MiningEventHub.gameInfoEvents.collect(GameInfoCollector(scope, component))
    }
}
