package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Uses the same keys as GmParams, but targetId is an Int and operation defaults to 0, never null.
 */
data class GmChatParams(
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
    var targetId: Int? = null,
    @c_2("operation")
    var operation: Int = 0,
) : JsonBean()
