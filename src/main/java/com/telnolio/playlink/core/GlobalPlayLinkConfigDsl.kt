/*
 * Collects PlayLink settings in mutable fields with the same defaults as GlobalPlayLinkConfig,
 * except apiKey and storageDirectory, which start as null.
 */
package com.telnolio.playlink.core

import android.webkit.WebSettings
import androidx.annotation.Keep

/**
 * Mutable configuration values for the PlayLink DSL
 */
@Keep
class GlobalPlayLinkConfigDsl {
    /**
     * Stays null until assigned, whereas GlobalPlayLinkConfig takes apiKey and storageDirectory as
     * non-null values with no defaults.
     */
    var apiKey: String? = null
    var storageDirectory: String? = null
    var downloadThreadCount: Int = 3
    var connectionTimeout: Int = 30_000
    var readTimeout: Int = 30_000
    var writeTimeout: Int = 30_000
    var isDebugMode = false
    var enableWebViewDebugging = false
    var maxStorageSize: Long = 500 * 1024 * 1024L // 500MB
    var webViewCacheMode: Int = WebSettings.LOAD_NO_CACHE
    var minAvailableStorageBytes: Long = 100 * 1024 * 1024L // 100MB default
}
