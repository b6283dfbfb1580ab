/*
 * On each empty room event, tells the game engine to refresh strength, with no check that the
 * fragment is still attached.
 */
package com.velneto.telnolio.game.fragment

import app.event7.EmptyRoomEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StrengthRefreshCollector(
    private val fragment: BaseGameFragment
) : FlowCollector<EmptyRoomEvent> {
    override suspend fun emit(value: EmptyRoomEvent) {
        onStrengthChanged(value)
    }

    private suspend fun onStrengthChanged(event: EmptyRoomEvent) {
        fragment.sendEventToGameEngine("refresh_strength")
    }
}
