/*
 * Top-level configuration: a list of games plus one server URL string.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

data class MiniGameConfig(
    val games: List<Game>?,
    val serverUrl: String?
) : JsonBean()
