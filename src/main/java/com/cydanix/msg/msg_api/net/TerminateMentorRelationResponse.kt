package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonKey

/**
 * 终止结算返回
 */
data class TerminateMentorRelationResponse(
    @JsonKey("settled_diamond") val settledDiamond: Int = 0
) : JsonBean()
