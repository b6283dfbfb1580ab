/*
 * Subscription request body; Gson writes activityId under the key activity_id.
 */
package com.velneto.preheat.activity.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class PreheatParamBean(
    @SerializedName("activity_id") var activityId: Long? = null
) : JsonBean()
