package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 *  description : 游戏消息 bean
 */

data class GameFishMsgBean(
    @SerializedName("room")
    val room: RoomInfo? = null,

    @SerializedName("start_unix_s")
    val startUnixS: Long = 0,

    @SerializedName("end_unix_s")
    val endUnixS: Long = 0,

    @SerializedName("rules")
    val rules: String = ""
) : JsonBean() {

    /**
     * 是否是结束消息（room为null）
     */
    val isEndMsg: Boolean
        get() = room == null
}
