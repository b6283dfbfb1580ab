/*
 * Collects the repository's countDownTickFlow into a CountDownCollector, so invoke stays suspended
 * for as long as the collection runs.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import guide.MiningGameRepository

internal class CountDownSubscription(
    private val component: MiningGameRootComponent,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MiningGameRepository.countDownTickFlow
            .collect(CountDownCollector(scope, component))
    }
}
