/*
 * Holds quiz state parsed from JSON by the SerializedName keys plus two locally set fields, and
 * derives a countdown and the game phase from them.
 */
package com.velneto.game.quiz.bean

import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class LorraNorInfo(
        @SerializedName("is_farm_widget_open")
        val isFarmWidgetOpen: Boolean = false,
        @SerializedName("current_timestamp")
        val currentTimestamp: Long = 0,//服回
        @SerializedName("pre_game_time")
        var preGameTime: Long = 0,//服回
        @SerializedName("game_start_time")
        val gameStartTime: Long = 0,//服回
        @SerializedName("game_end_time")
        val gameEndTime: Long = 0,//服回
        @SerializedName("state")
        val state: Int = 0,//服回
        @SerializedName("is_sign_up")
        val isSignUp: Boolean = false,//服回
        @SerializedName("revive_card_reward")
        val reviveCardReward: LorraNorRewardInfo? = null,
        @SerializedName("quiz_game_rule")
        val ruleList:List<String>? = null,
        @SerializedName("div_bonus")
        val divBonus:String="",
        @SerializedName("rule_active_time")
        val startTimeDes:String = "",
        var requestTime: Long = 0,//请求的时候本地的时间
        var source: Int = 0,
) : JsonBean() {

    /**
     * 剩余秒数
     */
    fun getRemainSeconds(): Long {
        // Server time plus whole seconds since requestTime, which must be an elapsedRealtime
        // millisecond reading; e.g. currentTimestamp 1000, requestTime 50000, now 80000 gives
        // 1030.
        val nowLiveCurrentTimestamp = currentTimestamp + (SystemClock.elapsedRealtime() - requestTime) / 1000
        val seconds = preGameTime - nowLiveCurrentTimestamp
        // With preGameTime 1100 that yields 70; at or past that moment it stays 0.
        return if (seconds <= 0) 0 else seconds
    }

    /**
     * 是否为点击进入
     */
    fun isClickEntry(): Boolean {
        return source == 1
    }


    /**
     * 是否可开启
     */
    fun isOpen(): Boolean {
        // State 1 is pre-start and 2 started; any other value, including the default 0, is
        // neither.
        return state == 2 || state == 1
    }

    /**
     * 是否在预开始阶段
     */
    fun isPreStatus(): Boolean {
        return state == 1
    }

    /**
     * 是否在开始阶段
     */
    fun isStart(): Boolean {
        return state == 2
    }

}
