/*
 * On every exit-room event, the collector tells the root component to set the mic state to false;
 * the event's contents are never read.
 */
package com.velneto.game.mining.component

import com.alrivio.core.common.event.dranolor.EventExitRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ExitRoomCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<EventExitRoom> {

    override suspend fun emit(value: EventExitRoom) {
        onExitRoom(value)
    }

    private suspend fun onExitRoom(event: EventExitRoom) {
        component.updateMicState(false)
    }
}
