/*
 * Carries a result code, which is -1 until parsed, and an error value held as a Long.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class RoomBossOpenBean(
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("error")
    var error: Long = 0
) : JsonBean()
