/*
 * Describes one game: per-platform download data, its scene list, a default scene, a name and a
 * version.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

data class Game(
    val android: Android?,
    val defaultScene: String?,
    val gameName: String?,
    val id: String?,
    val ios: Ios?,
    val scenes: List<Scene>?,
    val version: String?
) : JsonBean()
