/*
 * Each room message starts a check of the current room: after 200 ms it looks up the owner's mic
 * seat. If the component has a guide tip view, the tip is dismissed when there is no seat; when
 * there is one, it waits 500 ms more and shows the add-partner guide.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState

class RoomMicCheckCollector<T>(
    private val component: LiveGuideAddPlaymateComponent
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        onRoomMessage(value as DranoLorRoomMsg?)
    }

    suspend fun onRoomMessage(msg: DranoLorRoomMsg?) {
        // The message content is never read, and with no current room nothing happens.
        val room = DranoLorState.currentRoom ?: return
        val owner = DranoLorState.currentRoom?.getRoomOwner()
        
        delay(200)
        val mic = room.getMicMemberById(owner?.id)
        val tip = component.getGuideTipView()
        // With no tip view, neither dismiss nor show runs.
        tip ?: return
        if (mic == null) {
            component.dismissTip(tip)
            return
        } else {
            delay(500)
        }
        component.showAddPartnerGuide()
    }

}
