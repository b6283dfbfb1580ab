package com.velneto.game.mining.component

import kotlinx.coroutines.flow.FlowCollector
import app.mining.model.MiningEvent

/**
 * 收到通知後重新拉取礦場資料。
 */
class HarvestFlowCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningEvent.UpdateMiningInfo> {
    /**
     * The event's contents are unused; every UpdateMiningInfo triggers a full data reload.
     */
    override suspend fun emit(value: MiningEvent.UpdateMiningInfo) {
        component.requestDataAndUpdateView()
    }
}
