/*
 * Holds a game type code; isBingo is true only when it equals 1006.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class SelfH5GameInfo : JsonBean() {
    /**
     * 游戏类型，bingo:1006
     */
    var game_ty = 0

    val isBingo: Boolean get() = game_ty == 1006
}
