package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.dranolor.state.DranoLorState
import app.router2.Router
import app.text.span.TextStyleSpan
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.LiveParamsBean

/**
 * Chat span that opens the room a family boss convened. The message bean may be null.
 */
class FamilyBossLiveSpan(private val bean: PublicLiveChatMsgBean?, color: Int) : TextStyleSpan(color) {

    override fun onClick(widget: View) {
        // Does nothing when the bean or its room info is absent.
        var roomID: Int = bean?.roomBossOpen?.roomId ?: return
        // Already in the convened room: nothing to open
        if (DranoLorState.currentRoom?.id == roomID.toString()) {
            return
        }
        val liveParams = LiveParamsBean()
        liveParams.room_id = roomID
        liveParams.n_type = 1
        liveParams.enter_type = "family_boss_convene"
        Router.route("/friend/live").addParameter("live_params", liveParams).build()
    }
}
