/*
 * Gson-parsed flags and boss_list tiers of FamilyBossLevelReward, kept intact by @Keep.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class FamilyGarviRia : JsonBean() {
    @SerializedName("hide_close_game")
    var isHideCloseGame = false

    /**
     * Defaults to true, like isReport.
     */
    @SerializedName("switch")
    var is_switch = true

    @SerializedName("report")
    var isReport = true

    /**
     * An Int defaulting to 0, not a Boolean.
     */
    @SerializedName("rank_switch")
    var isShowRank = 0

    @SerializedName("boss_list")
    var roomBossReward: List<FamilyBossLevelReward>? = null
}
