/*
 * Holds one jackpot win read from JSON through Gson field names: the amount, a level string, the
 * winning member and a message id, plus a numeric rank of the level.
 */
package com.velneto.ui.res.jackpot

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * Jackpot 中奖数据模型
 * @see com.alrivio.core.common.bean.JsonBean
 */
data class JackpotWinBean(
    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("level") val level: String = "",
    @SerializedName("member") val member: JackpotWinMember? = null,
    @SerializedName("uniq_msg_id") val uniqMsgId: String? = null
) : JsonBean() {

    /**
     * Ranks the level from mega 4 down to mini 1; any level not matching one of the four constants
     * ranks 0.
     */
    val priority: Int
        get() = when (level) {
            LEVEL_MEGA -> 4
            LEVEL_MAJOR -> 3
            LEVEL_MINOR -> 2
            LEVEL_MINI -> 1
            else -> 0
        }

    companion object {
        const val LEVEL_MINI = "mini"
        const val LEVEL_MINOR = "minor"
        const val LEVEL_MAJOR = "major"
        const val LEVEL_MEGA = "mega"
    }
}
