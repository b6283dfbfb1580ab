/*
 * Gson maps a response body into an untyped error_msg value and a nullable activities list of
 * PreHeatActivityBean.
 */
package com.cydanix.feature.common.bean.bean.preheat

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class PreHeatActivityListResponse(
        @SerializedName("error_msg") var errorMsg: Any? = null,
        @SerializedName("activities") var activities: List<PreHeatActivityBean>? = null
) : JsonBean()
