package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 房间助力配置
 */
data class RoomHeatingHelpBean(
    /** 最低房间等级 */
    @SerializedName("min_level")
    var minLevel: Int = 0,

    /** 最高房间等级 */
    @SerializedName("max_level")
    var maxLevel: Int = 0,

    /** 每日助力次数 */
    @SerializedName("daily_heat_times")
    var dailyHeatTimes: Int = 0,

    /** 助力持续时间 */
    @SerializedName("heat_duration")
    var heatDuration: Long = 0
) : JsonBean()
