package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Integer fields start at 0 and color at null until assigned.
 */
class RoomExpBean:JsonBean() {
    @c_2("current_level")
    var currentLevel = 0

    @c_2("next_exp")
    var nextExp = 0

    @c_2("current_exp")
    var currentExp = 0

    @c_2("icon_color")
    var color: String? = null

    @c_2("next_level")
    var nextLevel = 0
}
