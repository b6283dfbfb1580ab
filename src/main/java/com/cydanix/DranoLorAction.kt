/*
 * When invoked, routes to the friend live page with a LiveParamsBean built from the event's room
 * id and room type, an n_type of 1 and an enter_type marking the family callback.
 */
package com.cydanix

import app.event7.FamilyReceiveCallbackEvent
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean

/**
 * 进入好友直播房间
 */
internal class DranoLorAction(private val event: FamilyReceiveCallbackEvent) : () -> Unit {
    override fun invoke() {
        openDranoLor()
    }

    private fun openDranoLor() {
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = event.roomId
                n_type = 1
                room_type = event.roomType
                enter_type = "family_callback"
            })
            .build()
    }
}
