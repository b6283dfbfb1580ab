/*
 * Gson-mapped reply to a mentor application, holding a result code (default -1) and an error
 * number (default 0).
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorApplyBean(
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("error")
    var error: Long = 0
) : JsonBean()
