package com.telnolio.playlink.core

import androidx.annotation.Keep

@Keep
data class GameBundleInfo(
    val gameId: String,
    val versionName: String,
    val versionCode: String,
    val zipAssetPath: String
) {
    /**
     * Requires a gameId of 6+ characters and an integer versionCode; blank or whitespace-only
     * names and paths fail.
     */
    fun isValid(): Boolean = validGameId != null && !versionName.isBlank() && validVersionCode != null && !zipAssetPath.isBlank()

    val validVersionCode: Int?
        get() = versionCode.toIntOrNull()

    // Only IDs of at least 6 characters are valid; the first 6 are used.
    val validGameId: String?
        get() = gameId
            .takeIf { it.length >= 6 }
            ?.take(6)
}
