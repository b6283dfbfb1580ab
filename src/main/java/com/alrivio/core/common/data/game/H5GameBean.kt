package com.alrivio.core.common.data.game

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonName

data class H5GameBean(
    @JsonName("game_id")
    var gameId: Int = 0,
    @JsonName("name")
    var name: String? = null,
    @JsonName("game_version")
    var gameVersion: String = "",
    @JsonName("download_url")
    var downloadUrl: String? = null,
    @JsonName("game_url")
    var gameUrl: String? = null,
    @JsonName("md5")
    var md5: String? = null
) : JsonBean() {
    /**
     * Declared in the body rather than the constructor, so data class equals, hashCode, copy and
     * toString ignore it.
     */
    var isBetGame: Boolean = false
}
