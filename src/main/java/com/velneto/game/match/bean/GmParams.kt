/*
 * Holds the same match parameters as GmChatParams under the same JSON keys, but without operation,
 * and targetId here is a String rather than an Int.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * All seven fields are nullable and default to null, so the class can be built with no arguments.
 */
data class GmParams(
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
    var targetId: String? = null,
) : JsonBean()
