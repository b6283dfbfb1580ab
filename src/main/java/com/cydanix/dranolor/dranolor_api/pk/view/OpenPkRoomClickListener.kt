/*
 * Handles a debounced click by routing to the live screen for the current room's pk_room. It
 * passes a LiveParamsBean under "live_params" that also carries the current room's id as the
 * referring room.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.live.LiveParamsBean
import app.dranolor.state.DranoLorState
import app.router2.Router

class OpenPkRoomClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        Router.route("/friend/live").addParameter(
            "live_params",
            LiveParamsBean().also { params ->
                val roomId = DranoLorState.currentRoom?.pk_room?.id
                // A missing pk_room id, or one that isn't an integer string, leaves room_id null.
                params.room_id = if (roomId != null) {
                    roomId.toIntOrNull()
                } else {
                    null
                }
                params.n_type = 1
                params.come_from = "pk_room"
                params.refer_room_id = DranoLorState.currentRoom?.id
            }).build()
    }

}
