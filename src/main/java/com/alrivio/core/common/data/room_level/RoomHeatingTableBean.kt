/*
 * Carries a label text and a background colour string, which Gson fills from the JSON keys text
 * and bg_color.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomHeatingTableBean(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
) : JsonBean()
