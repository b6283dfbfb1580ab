package com.velneto.game.mining.component

import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val component: MiningGameComponent
) : FlowCollector<MiningGameComponentViewModel.UiEvent.ViewState> {
    /**
     * The content of each state is ignored. Every emission triggers a new data request.
     */
    override suspend fun emit(value: MiningGameComponentViewModel.UiEvent.ViewState) {
        component.requestDataAndUpdateView()
    }
}
