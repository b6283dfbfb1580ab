/*
 * Extra game details for ChatInviteGameMsgBean, where the JSON key game_type_str fills gameTy as a
 * String, unlike the Int gameTy in ChatInviteGameItemBean.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class ChatInviteGameMsgExtraBean(
    @SerializedName("game_name")
    var gameName: String? = null,

    @SerializedName("game_url")
    var gameUrl: String? = null,

    @SerializedName("game_type_str")
    var gameTy: String? = null
):JsonBean()
