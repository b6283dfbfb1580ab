/*
 * Wraps one nullable integer parsed from the JSON key code.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MouseGameBean(
    @SerializedName("code")
    var code: Int? = null,
) : JsonBean()
