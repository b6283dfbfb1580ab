/*
 * Holds level and experience figures, with Gson mapping each snake_case JSON key to its camelCase
 * field, plus an icon color kept as a string.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class RoomExpBean:JsonBean() {
    @SerializedName("current_level")
    var currentLevel = 0

    @SerializedName("next_exp")
    var nextExp = 0

    @SerializedName("current_exp")
    var currentExp = 0

    @SerializedName("icon_color")
    var color: String? = null

    @SerializedName("next_level")
    var nextLevel = 0
}
