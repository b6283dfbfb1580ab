package com.telnolio.playlink.models

import androidx.annotation.Keep

// Model class for game package information
@Keep
data class GamePackage(
    val gameId: String,
    val name: String,
    val versionName: String = "",
    val versionCode: Int = 0,
    val downloadUrl: String,
    val patchPath: String? = null,
    val patchList: List<String>? = null,
    val gameLogo: String? = null,
    val gameSize: GameSize? = null,
    val gameType: Int = 2
) {
    companion object {
        const val NO_VERSION = "0"
    }
    
    /**
     * Blank and "0" both count as having no version.
     */
    val hasVersion: Boolean
        get() = !versionName.isBlank() && versionName != NO_VERSION
    
    /**
     * Blank maps to "0", so both unversioned forms give the same path.
     */
    val versionPath: String
        get() = if (versionName.isBlank()) NO_VERSION else versionName
}
