/*
 * Abstract RecyclerView adapter for league room lists, whose implementations hold a list of
 * PublicRoomListData, hand it back on request and report room taps to a RoomClickListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData

abstract class ILeagueRoomListAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setRoomList(data: List<PublicRoomListData>?)
    abstract fun setRoomClickListener(listener: RoomClickListener?)
    abstract fun getRoomList(): List<PublicRoomListData>?
}
