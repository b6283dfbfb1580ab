package com.cydanix.feature.common.bean.bean.preheat

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 房间预热活动广播
 */
data class PreHeatActivityMsgBean(@SerializedName("msgType") var msgType: String? = null,
                                  @SerializedName("room_activity") var roomActivity: PreHeatActivityBean? = null
) : JsonBean()
