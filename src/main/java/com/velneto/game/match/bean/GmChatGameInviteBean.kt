/*
 * Gson-mapped JSON bean carrying a game invite timestamp, read from the game_invite_ts key.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GmChatGameInviteBean(
    @SerializedName("game_invite_ts")
    var inviteTs: Long = 0L
):JsonBean()
