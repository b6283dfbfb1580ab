/*
 * Maps a downloadable H5 game package from JSON: numeric id, name, version, download and game
 * URLs, and an md5 string. All constructor parameters have defaults, so parsers can use a no-arg
 * constructor.
 */
package com.alrivio.core.common.data.game

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class H5GameBean(
    @SerializedName("game_id")
    var gameId: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("game_version")
    var gameVersion: String = "",
    @SerializedName("download_url")
    var downloadUrl: String? = null,
    @SerializedName("game_url")
    var gameUrl: String? = null,
    @SerializedName("md5")
    var md5: String? = null
) : JsonBean() {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode, copy and
     * toString.
     */
    var isBetGame: Boolean = false
}
