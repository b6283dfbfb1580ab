/*
 * Suspends collecting the repository's mining info flow into a collector that updates the
 * fragment, until collection ends.
 */
package com.velneto.relation.fragment

import guide.MiningGameRepository

internal class CollectMiningInfo(private val fragment: PlaymateFragment) {
    internal suspend fun collectMiningInfo() {
        MiningGameRepository.miningInfoFlow.collect(
            collector = MiningInfoCollector(fragment)
        )
    }
}
