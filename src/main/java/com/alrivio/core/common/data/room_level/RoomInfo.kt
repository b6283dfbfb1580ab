/*
 * Describes one room as Gson reads it from JSON. Each property takes the snake_case key named in
 * its SerializedName annotation.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default value, so Kotlin gives the class a no-argument constructor. ext and
 * rtcServer are typed Any?, which leaves their JSON shape open, so callers must check their
 * runtime type before use.
 */
data class RoomInfo(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("room_type")
    var roomType: Int = 0,
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("mode")
    var mode: Int = 0,
    @SerializedName("show_type")
    var showType: Int = 0,
    @SerializedName("title_theme")
    var titleTheme: String? = null,
    @SerializedName("ext")
    var ext: Any? = null,
    @SerializedName("live_id")
    var liveId: Int = 0,
    @SerializedName("rtc_server")
    var rtcServer: Any? = null,
    @SerializedName("unix_created")
    var unixCreated: Long = 0,
    @SerializedName("family_room_id")
    var familyRoomId: Int = 0,
    @SerializedName("mode_mic_total")
    var modeMicTotal: Int = 0,
    @SerializedName("bulletin_board")
    var bulletinBoard: String? = null,
    @SerializedName("country")
    var country: String? = null,
) : JsonBean()
