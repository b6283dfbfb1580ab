/*
 * Parses a string with Integer.parseInt and returns the default for null or empty input. Text that
 * fails to parse, such as "abc" or a value beyond Int range, also gives the default after its
 * stack trace is printed.
 */
package app.common2

import android.text.TextUtils

object SafeParseUtils {
    @JvmStatic
    fun String?.parseIntOrZero() = parseIntOrDefault(this, 0)

    @JvmStatic
    fun parseIntOrDefault(str: String?, default: Int): Int {
        var res = default
        if (!TextUtils.isEmpty(str) && str != null) {
            try {
                res = Integer.parseInt(str)
            } catch (e: java.lang.NumberFormatException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return res
    }
}
