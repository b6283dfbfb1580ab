/*
 * Opens the live room the user tapped in the league list, passing the current room as the
 * referrer, and then posts a TabBase event.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.RoomClickListener
import com.alrivio.core.common.data.live.LiveParamsBean
import tabbase.TabBase

class RoomClickHandler : RoomClickListener{
    override fun onRoomClicked(data: PublicRoomListData?) {
        val dranoLorState = DranoLorState
        Router.route("/friend/live")
            .addParameter(
                "live_params", LiveParamsBean().apply {
                    // data may be null, which leaves room_id and room_type null in the parameters.
                    room_id = data?.id
                    n_type = 1
                    room_type = data?.room_type
                    // come_from tags this entry point, and refer_room_id records the room the user
                    // is leaving.
                    come_from = "league_member_room_list"
                    refer_room_id = dranoLorState.currentRoom?.id
                }
            )
            .build()
        EventBusHelper.post2(TabBase())
    }
}
