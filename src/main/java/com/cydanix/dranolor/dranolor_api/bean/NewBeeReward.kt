/*
 * Describes one entry of NewBeeBean's reward list; each key is mapped explicitly, including the
 * capitalized Icon, and second defaults to zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class NewBeeReward(
    @SerializedName("name") var name: String? = null,
    @SerializedName("gift_id") var gift_id: Int? = null,
    @SerializedName("second") var second: Long = 0,
    @SerializedName("Icon") var Icon: String? = null
):JsonBean()
