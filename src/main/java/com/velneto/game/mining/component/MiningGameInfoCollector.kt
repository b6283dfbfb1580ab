/*
 * Passes every mining-info emission, null included, straight to the component's
 * onMiningGameInfoUpdate.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MiningGameInfoCollector(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningGameInfoBean?> {

    override suspend fun emit(value: MiningGameInfoBean?) {
        onInfo(value)
    }

    private suspend fun onInfo(miningGameInfoBean: MiningGameInfoBean?) {
        // There is no null or isFull check here, unlike the claim collector; runCatching keeps an
        // exception from the update from reaching the collecting coroutine.
        runCatching {
            component.onMiningGameInfoUpdate(miningGameInfoBean)
        }
    }
}
