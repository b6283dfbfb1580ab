/*
 * Backs KeyValueStore with an MMKV instance opened lazily under mmkvId in multi-process mode.
 * Every operation goes through getMmkv(), so reads return the given default and writes do nothing
 * when it yields no instance.
 */
package storage

import com.tencent.mmkv.MMKV

class MmkvStore(val mmkvId: String) : KeyValueStore(mmkvId) {

    private var mmkv: MMKV? = null

    override fun clear() =
        getMmkv()?.clear().unit

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        getMmkv()?.getBoolean(key, defValue) ?: defValue

    override fun getInt(key: String, defValue: Int): Int =
        getMmkv()?.getInt(key, defValue) ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        getMmkv()?.getLong(key, defValue) ?: defValue

    override fun getString(key: String): String? =
        getMmkv()?.getString(key, null)

    override fun getStringOrDefault(key: String, defaultValue: String): String =
        getMmkv()?.getString(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean?) {
        // A null value deletes the key; the put result is null only when getMmkv() yields no
        // instance, in which case the remove call retries getMmkv().
        if (value == null || getMmkv()?.putBoolean(key, value) == null) {
            getMmkv()?.remove(key)
        }
    }

    override fun putInt(key: String, value: Int?) {
        if (value == null || getMmkv()?.putInt(key, value) == null) {
            getMmkv()?.remove(key)
        }
    }

    override fun putLong(key: String, value: Long?) {
        if (value == null || getMmkv()?.putLong(key, value) == null) {
            getMmkv()?.remove(key)
        }
    }

    override fun putString(key: String, value: String?) {
        if (value == null || getMmkv()?.putString(key, value) == null) {
            getMmkv()?.remove(key)
        }
    }

    /**
     * The result shows whether getMmkv() yielded an instance and remove returned a value, not
     * whether the key existed.
     */
    override fun remove(key: String): Boolean =
        getMmkv()?.remove(key) != null

    // region -- mmkv
    fun getMmkv(): MMKV? {
        // The instance is opened on first use; if opening leaves mmkv null, the next call tries
        // again.
        if (mmkv == null) {
            initMmkv()
        }
        return mmkv
    }

    private fun initMmkv() {
        // Multi-process mode lets processes of the app share the file with this id.
        mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE)
    }
    // endregion

}
