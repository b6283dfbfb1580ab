/*
 * Describes one room experience update: exp gained, the room's new exp and level, a level-up flag
 * and a unique message id, parsed by Gson from snake_case keys.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomExpMsgBean(
    @SerializedName("add_exp") var addExp: Int = 0,
    @SerializedName("msgType") var msgType: String = "",
    @SerializedName("room_exp") var roomExp: Long = 0L,
    @SerializedName("room_id") var roomId: Int = 0,
    @SerializedName("room_level") var roomLevel: Int = 0,
    @SerializedName("icon_background_color") var iconBackgroundColor: String? = null,
    @SerializedName("room_level_icon") var roomLevelIcon: String? = null,
    @SerializedName("level_up") var isLevelUp: Boolean = false,
    @SerializedName("uniq_msg_id") var uniqMsgId: String = "",
) :
    JsonBean()
