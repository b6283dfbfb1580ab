package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * The room that /live/v6/rooms/on_mic_red_packet/tip_room matches for the on-mic red packet tip;
 * a null or 0 room_id means no room was found.
 */
class OnMicRedPacketTipRoomBean : JsonBean() {
    var room_id: Int? = null
}
