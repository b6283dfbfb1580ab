/*
 * Groups a match's settlement: per-player GmSettlementBean entries plus match-level data such as
 * game type, name, id, match type and reward gold.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The JSON key match_page_color fills bgColor and game_match_id fills gmId; gameSettle stays null
 * when the key is absent.
 */
data class GmSettlementDetailBean(
    @SerializedName("game_settle")
    var gameSettle: List<GmSettlementBean>? = null,
    @SerializedName("game_ty")
    var gameTy: Int? = null,
    @SerializedName("match_page_color")
    var bgColor: String? = null,
    @SerializedName("game_name")
    var gameName :String? = null,
    @SerializedName("game_match_id")
    var gmId :Long = 0L,
    @SerializedName("match_type")
    var matchType :Int? = null,
    @SerializedName("is_create")
    var isCreate :Boolean? = null,
    @SerializedName("reward_gold")
    var rewardGold :Long = 0L

) : JsonBean()
