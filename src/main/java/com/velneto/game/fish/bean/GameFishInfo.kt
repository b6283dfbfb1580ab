/*
 * Gson-mapped schedule for a fish game room, with start and end given as Unix seconds. The derived
 * states compare those times with TimeUtils.currentTimeMillis() truncated to whole seconds.
 */
package com.velneto.game.fish.bean

import android.os.SystemClock
import app.date.TimeUtils
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GameFishInfo(
    @SerializedName("room") val room: RoomInfo? = null,
    @SerializedName("start_unix_s") val startUnixS: Long = 0L,
    @SerializedName("end_unix_s") val endUnixS: Long = 0L,
    @SerializedName("rules") val rules: String = "",
    var requestTime: Long = 0L,
    var source: Int = 0
) : JsonBean() {

    val isUpcoming: Boolean
        get() = TimeUtils.currentTimeMillis() / 1000 < startUnixS

    /**
     * Both bounds are inclusive: when the current second equals startUnixS or endUnixS, the game
     * is ongoing, not upcoming and not ended.
     */
    val isOngoing: Boolean
        get() = TimeUtils.currentTimeMillis().div(1000).let { current ->
            val hasNotEnded = current <= endUnixS
            val hasStarted = startUnixS <= current
            hasNotEnded && hasStarted
        }

    val isEnded: Boolean
        get() = TimeUtils.currentTimeMillis() / 1000 > endUnixS

    fun shouldShowCountdown(): Boolean {
        return isOngoing
    }

    fun shouldShow(): Boolean {
        // This is true while the game is upcoming or ongoing, provided a room and a positive start
        // time exist.
        return room != null && startUnixS > 0 && !isEnded
    }

    fun getWaitSecondsToStart(): Long {
        val now = TimeUtils.currentTimeMillis() / 1000
        val remainSeconds = startUnixS - now
        // Negative remainders are clamped to 0, so this returns 0 once the start has passed.
        return if (remainSeconds <= 0) 0L else remainSeconds
    }

    fun getGameRemainSeconds(): Long {
        val now = TimeUtils.currentTimeMillis() / 1000
        val remainSeconds = endUnixS - now
        return if (remainSeconds <= 0) 0L else remainSeconds
    }

    /**
     * requestTime must be an elapsedRealtime value. The sum is close to the current time in
     * seconds but can be one lower. For example, 10500 ms with 1700 elapsed gives 8+1=9, not 10.
     */
    fun getRemainSeconds(): Long {
        val time = SystemClock.elapsedRealtime() - requestTime
        val currentTime = (System.currentTimeMillis() - time) / 1000 + time / 1000
        val remainSeconds = startUnixS - currentTime
        return if (remainSeconds <= 0) 0L else remainSeconds
    }

    fun isEnterMessage(): Boolean {
        // Source 2 marks an enter message and 1 a click entry; other values match neither.
        return source == 2
    }

    fun isClickEntry(): Boolean {
        return source == 1
    }
}
