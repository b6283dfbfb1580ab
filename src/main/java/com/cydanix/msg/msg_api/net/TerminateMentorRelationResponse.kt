package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 终止结算返回
 */
data class TerminateMentorRelationResponse(
    @SerializedName("settled_diamond") val settledDiamond: Int = 0
) : JsonBean()
