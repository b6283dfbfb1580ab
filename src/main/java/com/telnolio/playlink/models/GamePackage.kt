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

    /** Name of the package zip, e.g. "g1-1.2_15.zip" (the name the download manager gives it). */
    val fileName: String
        get() = "${gameId}-${versionPath}_${versionCode}.zip"

    /** A package with a patch path and patch tags installs as a patch over an earlier version. */
    val isPatchInstall: Boolean
        get() = !patchPath.isNullOrEmpty() && !patchList.isNullOrEmpty()
}
