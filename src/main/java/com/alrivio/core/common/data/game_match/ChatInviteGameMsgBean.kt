package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 游戏邀请消息体
 */
data class ChatInviteGameMsgBean(
    @SerializedName("action")
    var action: Int = 0,

    @SerializedName("target_id")
    var targetId: String? = null,

    @SerializedName("target_nickname")
    var targetNickname: String? = null,

    @SerializedName("extra")
    var extra: ChatInviteGameMsgExtraBean? = null
):JsonBean()
