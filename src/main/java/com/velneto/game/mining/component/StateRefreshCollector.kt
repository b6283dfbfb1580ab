/*
 * Handles the view model's RefreshView event by requesting data again and refreshing the view, the
 * same action ReloadCollector takes.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class StateRefreshCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningGameComponentViewModel.MiningGameEvent.RefreshView> {

    override suspend fun emit(value: MiningGameComponentViewModel.MiningGameEvent.RefreshView) {
        onState(value)
    }

    private suspend fun onState(state: MiningGameComponentViewModel.MiningGameEvent.RefreshView) {
        // This call is not wrapped in runCatching, so an exception here reaches whatever is
        // collecting.
        component.requestDataAndUpdateView()
    }
}
