/*
 * Forwards each game info bean to the root component's update handler.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class GameInfoCollector(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent
) : FlowCollector<MiningGameInfoBean> {
    override suspend fun emit(value: MiningGameInfoBean) {
        // Any exception from the update is caught and dropped, so one bad bean does not end
        // collection of later ones.
        scope.runCatching { component.onMiningGameInfoUpdate(value) }
    }
}
