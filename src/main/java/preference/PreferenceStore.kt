package preference

import storage.KeyValueStore
import app.storage.mmkv.StorageManager

/** Key-value preferences of the app, kept in the default storage. */
class PreferenceStore private constructor(private val store: KeyValueStore) {

    fun getLong(key: String, defValue: Long = 0L): Long = store.getLong(key, defValue)

    fun getString(key: String): String? = store.getString(key)

    companion object {
        @JvmStatic
        fun getInstance(): PreferenceStore = PreferenceStore(StorageManager.getDefault())
    }
}
