/*
 * Carries match parameters for a chat as a Gson-mapped bean with snake_case JSON keys; gmId
 * travels as game_match_id.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every field except operation is nullable with a null default, while operation defaults to 0.
 */
data class GmChatParams(
    @SerializedName("game_ty")
    var gameTy: Int? = null,
    @SerializedName("match_start_ts")
    var matchStartTs: Long? = null,
    @SerializedName("match_type")
    var matchType: Int? = null,
    @SerializedName("is_create")
    var isCreate: Boolean? = null,
    @SerializedName("game_match_id")
    var gmId: Long? = null,
    @SerializedName("progress")
    var progress: Int? = null,
    @SerializedName("target_id")
    var targetId: Int? = null,
    @SerializedName("operation")
    var operation: Int = 0,
) : JsonBean()
