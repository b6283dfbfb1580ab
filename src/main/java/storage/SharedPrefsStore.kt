/*
 * Backs KeyValueStore with a private SharedPreferences file named fileName, opened lazily through
 * the app context from StorageManager. Each write opens an editor and finishes with apply(), which
 * updates memory at once but writes to disk asynchronously. When no context is available or the
 * name is blank, getPreferences() yields null and every call falls back to its default or does
 * nothing.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import app.storage.mmkv.StorageManager

class SharedPrefsStore(val fileName: String) : KeyValueStore(fileName) {

    private var preferences: SharedPreferences? = null

    override fun clear() =
        getPreferences()?.run {
            val editor = edit()
            editor.clear()
            editor.apply()
        }.unit

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        getPreferences()?.getBoolean(key, defValue) ?: defValue

    override fun getInt(key: String, defValue: Int): Int =
        getPreferences()?.getInt(key, defValue) ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        getPreferences()?.getLong(key, defValue) ?: defValue

    override fun getString(key: String): String? =
        getPreferences()?.getString(key, null)

    override fun getStringOrDefault(key: String, defaultValue: String): String =
        getPreferences()?.getString(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean?) =
        getPreferences()?.run {
            val editor = edit()
            // A null value removes the key; the editor's put returns the editor itself, so only a
            // null value takes the remove path.
            if (value == null || editor.putBoolean(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }.unit

    override fun putInt(key: String, value: Int?) =
        getPreferences()?.run {
            val editor = edit()
            if (value == null || editor.putInt(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }.unit

    override fun putLong(key: String, value: Long?) =
        getPreferences()?.run {
            val editor = edit()
            if (value == null || editor.putLong(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }.unit

    override fun putString(key: String, value: String?) =
        getPreferences()?.run {
            val editor = edit()
            // Unlike the other puts there is no null check; SharedPreferences treats a null string
            // as removing the key.
            editor.putString(key, value)
            editor.apply()
        }.unit

    override fun remove(key: String): Boolean =
        getPreferences()?.run {
            val editor = edit()
            editor.remove(key)
            editor.apply()
        } != null

    // region -- preferences
    fun getPreferences(): SharedPreferences? {
        // Opened on first use; while it stays null, each call repeats the attempt.
        if (preferences == null) {
            initPreferences()
        }
        return preferences
    }

    fun initPreferences() {
        val context = StorageManager.getAppContext()
        // A missing context or blank name leaves preferences null, so every later call retries
        // here.
        if (context != null && fileName.isNotBlank()) {
            preferences =
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        }
    }
    // endregion

}
