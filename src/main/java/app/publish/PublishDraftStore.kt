/*
 * Keeps a publish draft in default storage under "publish_storage". Construction loads and parses
 * the stored text into publishStorage, clearing the stored value when parsing throws. saveStorage
 * writes a bean's toString text and clearStorage writes null.
 */
package app.publish

import android.text.TextUtils
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.business.moment.publish.ui.publish.bean.PublishStorageBean
import java.io.File

class PublishDraftStore {
    /**
     * Declared before the init block, so it is already set when init reads it or calls
     * clearStorage.
     */
    val storageKey = "publish_storage"

    var publishStorage: PublishStorageBean? = null
        private set

    init {
        val json = StorageManager.getDefaultStorage().getString(storageKey)
        if (!TextUtils.isEmpty(json)) {
            try {
                publishStorage =
                    GsonFactory.getSingletonGson().fromJson(json, PublishStorageBean::class.java)
            } catch (t: Throwable) {
                clearStorage()
            }
        }
        // A video path whose file no longer exists is set to null only in memory; the stored text
        // is left unchanged.
        publishStorage?.videoPath?.let { path ->
            if (!isNullish(path) && !File(path).exists()) {
                publishStorage?.videoPath = null
            }
        }
    }

    fun saveStorage(publishStorage: PublishStorageBean?) {
        // A null draft is ignored; publishStorage is not updated by this call.
        if (publishStorage == null) return
        StorageManager.getDefaultStorage().putString(storageKey, publishStorage.toString())
    }

    fun clearStorage() {
        StorageManager.getDefaultStorage().putString(storageKey, null)
    }
}
