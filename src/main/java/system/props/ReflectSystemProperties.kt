/*
 * Implements SystemProperties by calling the static getters of android.os.SystemProperties through
 * reflection. The class is looked up once in init. Each getter then looks up the matching method
 * and invokes it with the key and default. If any step throws, the getter logs the error and
 * returns the default.
 */
package system.props

import app.common.CommonLoggerHolder

/**
 * Reads android.os.SystemProperties through reflection.
 */
class ReflectSystemProperties : SystemProperties {

    /**
     * Stays null if the lookup fails. The getters' !! then throws, and their catch turns that into
     * the default.
     */
    private var systemPropertiesClass: Class<*>? = null

    init {
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties")
        } catch (e: Exception) {
            CommonLoggerHolder.commonLogger.logErrorAndSave("SystemProperties", e, "ReflectSystemProperties load error", false)
        }
        CommonLoggerHolder.commonLogger.verbose("SystemProperties", "ReflectSystemProperties : load Success")
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        var bool = defaultValue
        try {
            // The method is looked up on every call, and invoke passes null as the receiver
            // because the method is static.
            val getMethod = systemPropertiesClass!!.getDeclaredMethod("getBoolean", String::class.java, java.lang.Boolean.TYPE)
            bool = getMethod.invoke(null, key, defaultValue) as Boolean
        } catch (e: Throwable) {
            CommonLoggerHolder.commonLogger.logErrorAndSave("SystemProperties", e, "SystemProperties getBoolean error", false)
        }

        CommonLoggerHolder.commonLogger.verbose("SystemProperties", "SystemProperties getBoolean success : key " + key + ", default " + defaultValue + ", value " + bool)
        return bool
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        var code: Int = defaultValue
        try {
            val getMethod = systemPropertiesClass!!.getDeclaredMethod("getInt", String::class.java, Integer.TYPE)
            // The boxed result is cast to Int; a failed cast is caught and yields the default.
            code = getMethod.invoke(null, key, defaultValue) as Int
        } catch (e: Throwable) {
            CommonLoggerHolder.commonLogger.logErrorAndSave("SystemProperties", e, "SystemProperties getInt error", false)
        }

        CommonLoggerHolder.commonLogger.verbose("SystemProperties", "SystemProperties getInt success : key $key, default $defaultValue, value $code")
        return code
    }

    /**
     * Returns the property trimmed. An empty result, or one equal to the default, yields the
     * default, which is trimmed too: default " x " gives "x". On an exception, the untrimmed
     * default is returned.
     */
    override fun getString(key: String, defaultValue: String): String {
        var temp = defaultValue
        try {
            val getMethod = systemPropertiesClass!!.getDeclaredMethod("get", String::class.java, String::class.java)
            var value: String = getMethod.invoke(null, key, defaultValue) as String
            if (value.isNotEmpty() && value != defaultValue) {
                temp = value
            }
            temp = temp.trim()
        } catch (e: Throwable) {
            CommonLoggerHolder.commonLogger.logErrorAndSave("SystemProperties", e, "SystemProperties getString error", false)
        }

        CommonLoggerHolder.commonLogger.verbose("SystemProperties", "SystemProperties getString success : key $key, default $defaultValue, value $temp")
        return temp
    }
}
