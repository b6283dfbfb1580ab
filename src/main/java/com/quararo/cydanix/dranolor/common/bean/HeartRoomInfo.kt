/*
 * Holds room heat data parsed from JSON: two counts and a deadline timestamp. Each field starts at
 * zero, so a missing key reads as 0.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 房间心动信息
 *
 */
class HeartRoomInfo : JsonBean() {
    @SerializedName("heat_count")
    var heatCount: Int = 0
    @SerializedName("heat_count_now")
    var heatCountNow: Long = 0
    /**
     * 心动值截止时间戳
     */
    @SerializedName("heat_deadline")
    var heatDeadline: Long = 0
}
