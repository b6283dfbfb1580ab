/*
 * Collects (jackpot, token) amount pairs from a flow and writes each non-negative value into the
 * fragment's token display view. A null binding or view skips the update.
 */
package com.velneto.telnolio.game.fragment

import kotlinx.coroutines.flow.FlowCollector

class TokenAmountCollector(private val fragment: BaseGameFragment) : FlowCollector<Pair<Long, Long>> {
    override suspend fun emit(value: Pair<Long, Long>) {
        updateTokenDisplay(value)
    }

    private suspend fun updateTokenDisplay(aAmountsPair: Pair<Long, Long>) {
        val jackpotAmount = aAmountsPair.first
        val tokenAmount = aAmountsPair.second

        // Negative values are skipped, so a -1 leaves the amount already shown unchanged.
        if (jackpotAmount >= 0) {
            fragment.mBinding?.tokenDisplayView?.setGoldCoinAmount(jackpotAmount)
        }

        if (tokenAmount >= 0) {
            fragment.mBinding?.tokenDisplayView?.setTokenAmount(tokenAmount)
        }
    }
}
