package com.velneto.game.mining.component

import kotlinx.coroutines.flow.FlowCollector
import miningevent.MiningEvent

/**
 * 收到通知後重新拉取礦場資料。
 */
class HarvestFlowCollector(
    private val component: MiningGameComponent,
) : FlowCollector<MiningEvent.Refresh> {
    /**
     * The event's contents are unused; every Refresh triggers a full data reload.
     */
    override suspend fun emit(value: MiningEvent.Refresh) {
        component.requestDataAndUpdateView()
    }
}
