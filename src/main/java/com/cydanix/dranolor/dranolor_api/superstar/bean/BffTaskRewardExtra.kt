/*
 * Holds the extra reward data; the expiry stays a raw string and is not parsed.
 */
package com.cydanix.dranolor.dranolor_api.superstar.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BffTaskRewardExtra(
        @SerializedName("expire_day") val expireDay: String? = null // 过期时间
):JsonBean()
