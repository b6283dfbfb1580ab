/*
 * Forwards each read and write to the optional proxy store, falling back to the default, null,
 * false or a no-op when proxy is null. clear() instead bypasses proxy and wipes both the
 * SharedPreferences file and the MMKV file named storeName, so both backends are emptied whichever
 * one proxy wraps.
 */
package storage

import app.storage2.AppContext
import app.log2.LogFacade
import app.storage.mmkv.StorageManager
import app.storage3.PreferenceMode

class ProxyStore(val storeName: String, val proxy: KeyValueStore?) : KeyValueStore(storeName) {

    val tag: String = ProxyStore::class.java.simpleName

    // Clears both the SharedPreferences and the MMKV file of this name.
    override fun clear() {
        try {
            SharedPrefsStore(storeName).clear()
            // In NATIVE mode the MMKV SDK set-up runs before MmkvStore opens its file.
            if (AppContext.config.preferenceMode == PreferenceMode.NATIVE) {
                StorageManager.initMmkvSdk()
            }
            MmkvStore(storeName).clear()
        } catch (exception: Exception) {
            exception.printStackTrace()
            LogFacade.wtf(tag, "clear :: exception = ${exception.message}")
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        proxy?.getBoolean(key, defValue) ?: defValue

    override fun getInt(key: String, defValue: Int): Int =
        proxy?.getInt(key, defValue) ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        proxy?.getLong(key, defValue) ?: defValue

    override fun getString(key: String): String? =
        proxy?.getString(key)

    override fun getStringOrDefault(key: String, defaultValue: String): String =
        proxy?.getStringOrDefault(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean?) =
        proxy?.putBoolean(key, value).unit

    override fun putInt(key: String, value: Int?) =
        proxy?.putInt(key, value).unit

    override fun putLong(key: String, value: Long?) =
        proxy?.putLong(key, value).unit

    override fun putString(key: String, value: String?) =
        proxy?.putString(key, value).unit

    /**
     * Without a proxy nothing is removed and false is returned.
     */
    override fun remove(key: String): Boolean = proxy?.remove(key) ?: false
}
