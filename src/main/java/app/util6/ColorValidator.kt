/*
 * Returns true only for a string of '#' followed by exactly 6 or 8 hex digits; a null or empty
 * string gives false.
 */
package app.util6

import android.text.TextUtils

object ColorValidator {
    fun isValidColor(colorStr: String?): Boolean {
        if (TextUtils.isEmpty(colorStr)) {
            return false
        }
        val regexStr = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$"
        return if (colorStr != null) {
            return Regex(regexStr).matches(colorStr)
        } else false
    }
}
