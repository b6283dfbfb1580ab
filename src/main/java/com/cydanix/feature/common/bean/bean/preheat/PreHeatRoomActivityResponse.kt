package com.cydanix.feature.common.bean.bean.preheat

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 房间预热活动响应体
 */
data class PreHeatRoomActivityResponse(
        @SerializedName("error_msg") var errorMsg: Any? = null,
        @SerializedName("recent_room_activity") var recentRoomActivity: List<PreHeatActivityBean>? = null
) : JsonBean()
