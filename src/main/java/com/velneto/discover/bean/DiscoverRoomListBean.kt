/*
 * Wraps the room list, and Gson's SerializedName maps the JSON key room_list onto roomList; the
 * list itself may be null.
 */
package com.velneto.discover.bean

import com.google.gson.annotations.SerializedName
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.alrivio.core.common.bean.JsonBean

data class DiscoverRoomListBean constructor(
    @SerializedName("room_list")
    var roomList: ArrayList<DiscoverLiveRoomBean>?,
) : JsonBean()
