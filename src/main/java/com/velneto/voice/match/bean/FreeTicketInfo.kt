/*
 * Carries free ticket counts and a description, read from the JSON keys total_times, remain_times
 * and desc.
 */
package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FreeTicketInfo(
    @SerializedName("total_times")
    var totalTimes: Int = 0,
    @SerializedName("remain_times")
    var remainTimes: Int = 0,
    @SerializedName("desc")
    var desc: String = ""
) : JsonBean()
