/*
 * Parses a string to an Int, returning the default for null input, input that isNullish flags, or
 * text that is not an integer. E.g. "12" gives 12, and "1.5" gives the default.
 */
package app.common2

import app.text.isNullish

object ParseUtils {
    @JvmStatic
    fun parseIntOrZero(input: String?): Int = parseIntOrDefault(input, 0)

    @JvmStatic
    fun parseIntOrDefault(input: String?, defaultValue: Int): Int {
        var res = defaultValue
        if (!input.isNullish() && input != null) {
            try {
                res = input.toIntOrNull() ?: defaultValue
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return res
    }
}
