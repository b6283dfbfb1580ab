/*
 * Gson-parsed reply holding an Int code that defaults to -1 and a Long error.
 */
package com.velneto.expert.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class MentorAcceptBean(

    @SerializedName("code")
    var code: Int = -1,

    @SerializedName("error")
    var error: Long = 0L,

    ) : JsonBean()
