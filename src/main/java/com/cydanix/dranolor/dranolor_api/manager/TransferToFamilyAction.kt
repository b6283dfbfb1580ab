/*
 * Opens the /friend/live route for the room named in the message's room_arrive, tagged with
 * enter_type transfer_to_family_room.
 */
package com.cydanix.dranolor.dranolor_api.manager

import app.router2.Router
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.data.live.LiveParamsBean

internal class TransferToFamilyAction(
    private val msg: DranoLorRoomMsg,
) : Function0<Unit> {
    override fun invoke() {
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                val roomArrive = msg.room_arrive
                // A null room_arrive or a non-numeric id leaves room_id null; room_type follows
                // the same null path.
                room_id = roomArrive?.id?.toIntOrNull()
                n_type = 1
                room_type = msg.room_arrive?.room_type
                // mode is set only when room_arrive carries one, otherwise the bean keeps its own
                // value.
                if (msg.room_arrive?.mode != null) {
                    mode = msg.room_arrive?.mode
                }
                enter_type = "transfer_to_family_room"
            })
            .build()
    }
}
