/*
 * Holds a room's boost counts and deadline, read by Gson from the heat_* JSON keys; absent keys
 * stay zero.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * heatCount is an Int, but heatCountNow and heatDeadline are Long fields.
 */
class HeartRoomBean: JsonBean() {
    /** 助力数 */
    @SerializedName("heat_count")
    var heatCount: Int = 0

    /** 当前助力数 */
    @SerializedName("heat_count_now")
    var heatCountNow: Long = 0

    /**  助力截止时间*/
    @SerializedName("heat_deadline")
    var heatDeadline: Long = 0
}
