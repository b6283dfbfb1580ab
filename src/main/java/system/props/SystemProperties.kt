package system.props

/**
 * Read access to system properties.
 */
interface SystemProperties {
    /**
     * defaultValue is non-null, so every lookup needs a concrete fallback.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getString(key: String, defaultValue: String): String
}
