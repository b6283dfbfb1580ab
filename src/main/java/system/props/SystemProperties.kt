package system.props

/**
 * Read access to the system properties (ro.* build settings).
 */
interface SystemProperties {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getString(key: String, defaultValue: String): String
}
