/*
 * Pairs a message type string with optional WithDrawState data read from the red_point_data key.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class PublicLiveBeanWithDrawStateMsgBean(
    @SerializedName("msgType")
    val msgType: String?,
    @SerializedName("red_point_data")
    val data: WithDrawState? = null
) : JsonBean()
