/*
 * Collects every countdown tick from the shared mining event hub, suspending while collection
 * runs, and hands each to CountDownUpdateCollector.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import eventhub.MiningEventHub

class CountDownSubscriber(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent
) {
    suspend operator fun invoke() {
        MiningEventHub.countDownEvents.collect(CountDownUpdateCollector(scope, component))
    }
}
