/*
 * Reports a cp/to_tri game status with the formatted buff start time, then opens the /friend/live
 * route with live params for the room in the given message, tagged as entered from find cp.
 */
package com.cydanix.dranolor.dranolor_api.manager

import app.router2.Router
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.data.live.LiveParamsBean

internal class FindCpEnterAction(
    private val manager: DranoLorManager,
    private val msg: DranoLorRoomMsg?,
) : Function0<Unit> {
    override fun invoke() {
        manager.forwardGameStatus(
            "cp", "to_tri", manager.formatDuration(manager.getBuffStartTime())
        )
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                // A null message, null room or non-numeric id leaves room_id null.
                room_id = msg?.room?.id?.toIntOrNull()
                n_type = 1
                room_type = msg?.room?.room_type
                enter_type = "from_find_cp"
                come_from = "to_3rd_room"
                // mode is assigned only when the room carries one, so a null mode keeps the bean's
                // own value.
                if (msg?.room?.mode != null) {
                    mode = msg?.room?.mode
                }
            })
            .build()
    }
}
