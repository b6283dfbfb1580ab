/*
 * Carries a progress value, -1 by default, and a launched flag.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.bean

import com.alrivio.core.common.bean.JsonBean

data class GameCustomProgressBean(
    var progress: Int = -1,
    var launched: Boolean = false
) : JsonBean()
