package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every parameter has a default, giving a no-argument constructor; only the two icon fields
 * default to null.
 */
data class RoomExpMsgBean(
    @c_2("add_exp") var addExp: Int = 0,
    @c_2("msgType") var msgType: String = "",
    @c_2("room_exp") var roomExp: Long = 0L,
    @c_2("room_id") var roomId: Int = 0,
    @c_2("room_level") var roomLevel: Int = 0,
    @c_2("icon_background_color") var iconBackgroundColor: String? = null,
    @c_2("room_level_icon") var roomLevelIcon: String? = null,
    @c_2("level_up") var isLevelUp: Boolean = false,
    @c_2("uniq_msg_id") var uniqMsgId: String = "",
) :
    JsonBean()
