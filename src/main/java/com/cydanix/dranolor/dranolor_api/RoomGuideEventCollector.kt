/*
 * Collects full-screen events and, only for events of type 8, asks the fragment to show the
 * create-room guide for its current room info.
 */
package com.cydanix.dranolor.dranolor_api

import event.FullScreenMonopolyEvent
import kotlinx.coroutines.flow.FlowCollector

class RoomGuideEventCollector(private val fragment: PublicLiveFragment) : FlowCollector<FullScreenMonopolyEvent> {
    override suspend fun emit(value: FullScreenMonopolyEvent) {
        val ev = value
        if (ev.type == 8) {
            fragment.tryShowCreateRoomGuideFragment(fragment.roomInfo)
        }
    }
}
