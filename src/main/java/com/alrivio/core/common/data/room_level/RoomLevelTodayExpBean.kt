/*
 * Carries today's total experience and end countdown as a JSON bean.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean

data class RoomLevelTodayExpBean(
    var todayEndCountdown: Long = 0,
    var todayTotalExp: Long = 0,

    ) : JsonBean()
