/*
 * Nests a MiniGameConfig under the mini_game_config property, which may be null.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

data class MiniGameConfigWrapper(
    val mini_game_config: MiniGameConfig?
) : JsonBean()
