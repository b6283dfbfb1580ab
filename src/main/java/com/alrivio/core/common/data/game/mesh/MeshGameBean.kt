/*
 * Holds one game's metadata, mapped from snake_case JSON keys, with constructor defaults: gameId
 * and gameOrientation start at -1, useGameMode at 2, and gsp is chosen by environment, 101 in the
 * primary one and 106 otherwise.
 */
package com.alrivio.core.common.data.game.mesh

import com.alrivio.core.common.bean.JsonBean
import app.common2.AppState
import com.google.gson.annotations.SerializedName

data class MeshGameBean(
    @SerializedName("game_id")
    var gameId: Long = -1,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("preview_url")
    var previewUrl: String = "",
    @SerializedName("game_version")
    var gameVersion: String = "",
    @SerializedName("download_url")
    var downloadUrl: String = "",
    @SerializedName("game_mode")
    var supportGameModes: List<Int> = emptyList(),
    @SerializedName("game_orientation")
    var gameOrientation: Int = -1,
    @SerializedName("safe_height")
    var safeHeight: Int = 0,
    @SerializedName("venue_level")
    var venueLevel: MutableList<Int>? = null,
    @SerializedName("use_game_mode")
    var useGameMode: Int = 2,
    @SerializedName("gsp")
    val gsp: Int? = if (AppState.isPrimaryEnv()) 101 else 106
) : JsonBean() {
    /**
     * Declared in the body, so isBetGame stays outside the constructor, copy, equals, hashCode and
     * toString, and starts false.
     */
    var isBetGame: Boolean = false
}
