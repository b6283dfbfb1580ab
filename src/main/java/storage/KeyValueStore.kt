/*
 * Abstract typed key-value store under a name; subclasses supply the typed getters, putters, clear
 * and remove, and the base adds short call forms that route to them.
 */
package storage

abstract class KeyValueStore(val name: String) {

    abstract fun clear()

    abstract fun getBoolean(key: String, defValue: Boolean = false): Boolean
    abstract fun getInt(key: String, defValue: Int = 0): Int
    abstract fun getLong(key: String, defValue: Long = 0L): Long
    abstract fun getString(key: String): String?
    abstract fun getStringOrDefault(key: String, defaultValue: String): String

    abstract fun putBoolean(key: String, value: Boolean?)
    abstract fun putInt(key: String, value: Int?)
    abstract fun putLong(key: String, value: Long?)
    abstract fun putString(key: String, value: String?)

    abstract fun remove(key: String): Boolean

    // Short call forms used by the callers of these stores.
    fun getString(key: String, defaultValue: String): String = getStringOrDefault(key, defaultValue)

    fun get(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)

    /**
     * A null value removes the key rather than storing it; any type other than Boolean, Int or
     * Long is stored as its toString() text, so it must be read back with getString.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value.toString())
        }
    }
}
