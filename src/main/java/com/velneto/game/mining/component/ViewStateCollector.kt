/*
 * Each RefreshView event makes the root component request data and update its view; the event's
 * contents are never read.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val component: MiningGameRootComponent
) : FlowCollector<MiningGameComponentViewModel.MiningGameEvent.RefreshView> {
    override suspend fun emit(value: MiningGameComponentViewModel.MiningGameEvent.RefreshView) {
        component.requestDataAndUpdateView()
    }
}
