/*
 * Reacts to each room message by showing or hiding the add-playmate guide on the given component.
 * The choice depends on whether the room owner currently holds a mic seat.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState

class MessageCollector(
    private val component: RichManSixGuideAddPlaymateComponent
) : FlowCollector<DranoLorRoomMsg?> {

    override suspend fun emit(value: DranoLorRoomMsg?) {
        // The message value is ignored. With no current room, nothing happens.
        val room = DranoLorState.currentRoom ?: return
        val mine = DranoLorState.currentRoom?.let { it.getRoomOwner() }
        // The mic state is read after this 200 ms pause, not when the message arrives.
        delay(200)
        val mineOnMic = room.getMicMemberById(mine?.id) != null

        // Show the guide while the room owner is off the mic, otherwise hide it a moment later
        component.findAddPartnerGuideView()?.let { guideView ->
            if (!mineOnMic) {

                component._showAddPlaymateTips(guideView)
            } else {
                delay(500)

                component.dismissGuideTips()
            }
        }
    }
}
