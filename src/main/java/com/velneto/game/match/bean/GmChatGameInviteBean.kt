package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * inviteTs defaults to 0L, so an unset timestamp reads as zero.
 */
data class GmChatGameInviteBean(
    @c_2("game_invite_ts")
    var inviteTs: Long = 0L
):JsonBean()
