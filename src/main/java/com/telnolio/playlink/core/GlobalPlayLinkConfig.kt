/*
 * Holds the immutable PlayLink settings: API key, storage directory, download thread count, three
 * timeouts, debug flags, storage limits and the WebView cache mode.
 */
package com.telnolio.playlink.core

import android.webkit.WebSettings
import androidx.annotation.Keep

@Keep
data class GlobalPlayLinkConfig(
    val apiKey: String,
    val storageDirectory: String,
    val downloadThreadCount: Int = 3,
    val connectionTimeout: Int = 30_000,
    val readTimeout: Int = 30_000,
    val writeTimeout: Int = 30_000,
    val isDebugMode: Boolean = false,
    val enableWebViewDebugging: Boolean = false,
    val maxStorageSize: Long = 500 * 1024 * 1024L, // 500MB
    val webViewCacheMode: Int = WebSettings.LOAD_NO_CACHE,
    val minAvailableStorageBytes: Long = 100 * 1024 * 1024L, // 100MB
) {
    /**
     * Empty, but it lets companion extension functions be called as GlobalPlayLinkConfig.name.
     */
    companion object
}
