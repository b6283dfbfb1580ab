/*
 * Gson-mapped bean carrying start_ts and room_id, each zero when absent from the JSON.
 */
package com.alrivio.core.common.data.anchorplan

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class TalentCheckBean(
        @SerializedName("start_ts")
        var startTs: Long = 0,
        @SerializedName("room_id")
        var roomId: Int = 0
) : JsonBean()
