package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 *  description : 游戏消息 bean
 */

data class GameFishMsgBean(
    @c_2("room")
    val room: RoomInfo? = null,

    @c_2("start_unix_s")
    val startUnixS: Long = 0,

    @c_2("end_unix_s")
    val endUnixS: Long = 0,

    @c_2("rules")
    val rules: String = ""
) : JsonBean() {

    /**
     * 是否是结束消息（room为null）
     */
    val isEndMsg: Boolean
        get() = room == null
}
