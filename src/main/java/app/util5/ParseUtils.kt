/*
 * Parses Int or Long text, returning the default when the text is null, is not a plain number, has
 * surrounding spaces, or overflows the type.
 */
package app.util5

/**
 * 解析utils
 */
object ParseUtils {
    /**
     * 转为int
     */
    @JvmStatic
    fun parseIntOr(str: String?, defaultValue: Int = 0): Int {
        if (str != null) {
            val intValue = str.toIntOrNull()
            intValue?.run {
                return this
            }
        }
        return defaultValue
    }

    /**
     * 转为long
     */
    @JvmStatic
    fun parseLongOr(string: String?, defaultValue : Long = 0): Long {
        if (string != null) {
            val longValue = string.toLongOrNull()
            longValue?.run {
                return this
            }
        }
        return defaultValue
    }

}
