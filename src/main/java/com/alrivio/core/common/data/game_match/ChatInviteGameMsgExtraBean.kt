package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * gameTy here is a String, unlike the Int gameTy in ChatInviteGameItemBean.
 */
data class ChatInviteGameMsgExtraBean(
    @c_2("game_name")
    var gameName: String? = null,

    @c_2("game_url")
    var gameUrl: String? = null,

    @c_2("game_type_str")
    var gameTy: String? = null
):JsonBean()
