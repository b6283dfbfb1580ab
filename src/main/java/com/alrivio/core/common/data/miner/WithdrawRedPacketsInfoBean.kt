/*
 * Models withdrawal options from JSON: a nullable list of score-to-coin tiers and a total amount,
 * with two checks that scan that list.
 */
package com.alrivio.core.common.data.miner

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class WithdrawRedPacketsInfoBean(
    @SerializedName("score_to_coin")
    val scoreToCoin: List<ScoreToCoin>?,
    @SerializedName("total_money")
    val totalMoney: Int = 0

) : JsonBean() {


    fun hasAvailableScore(): Boolean {
        // A null list and an empty list both give false.
        return this.scoreToCoin?.any { it.available } ?: false
    }

    fun isFirstTimeScore(score: Double): Boolean {
        // Score is compared with exact Double equality, so 1.0 matches only a tier whose score is
        // 1.0 and whose first-time flag is set.
        return this.scoreToCoin?.any { it.firstTime && it.score ==  score} ?: false
    }



    @Keep
    data class ScoreToCoin(
        @SerializedName("available")
        val available: Boolean = false,
        @SerializedName("balance")
        val balance: Int = 0,
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("first_time")
        val firstTime: Boolean = false,
        @SerializedName("score")
        val score: Double = 0.0
    ) : JsonBean()
}
