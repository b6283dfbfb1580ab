package storage

/**
 * In the stores shown, passing a null value to a put method removes the key instead of storing
 * anything.
 */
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
}
