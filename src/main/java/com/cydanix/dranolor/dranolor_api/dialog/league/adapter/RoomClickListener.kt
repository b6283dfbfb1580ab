/*
 * Callback through which the room list reports the tapped room's data.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData

interface RoomClickListener {
    fun onRoomClicked(roomData: PublicRoomListData?)
}
