/*
 * Holds a code and error pair, where code defaults to -1 and error to 0.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class FamilyBossOpenBean(

    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("error")
    var error: Long = 0
) : JsonBean()
