/*
 * Reads the CDN name from default storage under a fixed key, falling back to "cdn".
 */
package app.live.model

import app.storage.mmkv.StorageManager

object CdnConfig {
    private var defaultCdn = "cdn"
    private var configKey = "cupid_open_lbhq";
    fun getCdn(): String = StorageManager.defaultStorage.getStringOrDefault(configKey,defaultCdn)

}
