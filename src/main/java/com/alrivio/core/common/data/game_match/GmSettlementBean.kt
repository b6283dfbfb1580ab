/*
 * Describes one player's settlement in a match: member, score, reward coins, game type and win
 * type.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * praised has no SerializedName, so Gson maps it by its own field name and it defaults to false.
 */
data class GmSettlementBean(
    @SerializedName("member")
    var member: RankMember? = null,
    @SerializedName("score")
    var score: Long = 0L,
    @SerializedName("reward_coins")
    var rewardCoins: Long = 0L,
    @SerializedName("game_ty")
    var gameTy: Int? = null,
    @SerializedName("win_type")
    var winType: Int = 0,
    var praised :Boolean = false
) : JsonBean()
