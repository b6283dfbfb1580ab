package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 游戏邀请消息体
 */
data class ChatInviteGameMsgBean(
    @c_2("action")
    var action: Int = 0,

    @c_2("target_id")
    var targetId: String? = null,

    @c_2("target_nickname")
    var targetNickname: String? = null,

    @c_2("extra")
    var extra: ChatInviteGameMsgExtraBean? = null
):JsonBean()
