package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field is nullable and defaults to null. targetId is a String here, unlike the Int in
 * GmChatParams.
 */
data class GmParams(
    @c_2("game_ty")
    var gameTy: Int? = null,
    @c_2("match_start_ts")
    var matchStartTs: Long? = null,
    @c_2("match_type")
    var matchType: Int? = null,
    @c_2("is_create")
    var isCreate: Boolean? = null,
    @c_2("game_match_id")
    var gmId: Long? = null,
    @c_2("progress")
    var progress: Int? = null,
    @c_2("target_id")
    var targetId: String? = null,
) : JsonBean()
