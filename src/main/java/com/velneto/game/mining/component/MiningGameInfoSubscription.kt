/*
 * Collects the repository's miningInfoFlow into a MiningGameInfoCollector; invoke stays suspended
 * until that flow completes or the coroutine is cancelled.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import guide.MiningGameRepository

internal class MiningGameInfoSubscription(
    private val component: MiningGameRootComponent,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MiningGameRepository.miningInfoFlow
            .collect(MiningGameInfoCollector(scope, component))
    }
}
