/*
 * Each UpdateGameComponent event triggers a full requestDataAndUpdateView on the component, and
 * the event's own fields are ignored.
 */
package com.velneto.game.mining.component

import app.mining.model.MiningEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ReloadCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningEvent.UpdateGameComponent> {

    override suspend fun emit(value: MiningEvent.UpdateGameComponent) {
        onRefresh(value)
    }

    private suspend fun onRefresh(event: MiningEvent.UpdateGameComponent) {
        // There is no runCatching here, so a failure in the reload propagates to the collecting
        // coroutine.
        component.requestDataAndUpdateView()
    }
}
