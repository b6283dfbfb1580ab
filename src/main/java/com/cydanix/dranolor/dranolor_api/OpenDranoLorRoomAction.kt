/*
 * Routes to "/friend/live" with live parameters copied from the captured send event, tagging the
 * entry as "cp_to_family_room".
 */
package com.cydanix.dranolor.dranolor_api

import app.router2.Router
import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.data.live.LiveParamsBean

class OpenDranoLorRoomAction(
    private val event: ZalvonorDialogSendCpEvent
) : () -> Unit {
    override fun invoke() {
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
            room_id = event?.room_id
            n_type = 1
            room_type = event.room_type
            // mode is set only when the event carries one, so otherwise the bean keeps its own
            // default.
            event.mode?.let { mode = it }
            enter_type = "cp_to_family_room"
        }).build()
    }
}
