package com.cydanix.dranolor.dranolor_api

import app.event.PlainEvent
import kotlinx.coroutines.flow.FlowCollector

/** Collapses the message area of the game overlay whenever an event is emitted. */
class GameOverlayCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<PlainEvent> {
    override suspend fun emit(value: PlainEvent) {
        // Every event collapses the messages, whatever its content. A null overlay view means
        // nothing happens.
        fragment.mGameOverlayView?.expandOrCollapseMsg(false)
    }
}
