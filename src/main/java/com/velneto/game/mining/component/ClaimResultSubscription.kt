/*
 * Collects the repository's upgradeStateFlow into a ClaimResultCollector; invoke stays suspended
 * until that flow completes or the coroutine is cancelled.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import guide.MiningGameRepository

internal class ClaimResultSubscription(
    private val component: MiningGameRootComponent,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MiningGameRepository.upgradeStateFlow
            .collect(ClaimResultCollector(scope, component))
    }
}
