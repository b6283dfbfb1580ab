/*
 * Both checks return true when a string is empty, a single space, contains "nul" (case-sensitive,
 * so "null" and "annul" match), or for ids also equals "0"; getBooleanOrDefault parses a flag.
 */
package com.alrivio.business.moment.utils

import android.text.TextUtils

object StringUtil2 {
    // 为空、空格、"0" 或命中 "nul" 判断时返回 true
    @JvmStatic
    fun isValidId(idStr: String?): Boolean {
        return TextUtils.isEmpty(idStr) || idStr == " " || idStr == "0" || idStr!!.contains("nul", false)
    }

    // 为空、空格或命中 "nul" 判断时返回 true
    @JvmStatic
    fun isValidText(str: String?): Boolean {
        return TextUtils.isEmpty(str) || str == " " || str!!.contains("nul", false)
    }

    @JvmStatic
    fun getBooleanOrDefault(input: String?, defaultValue: Boolean = false): Boolean {
        var result: Boolean
        try {
            // The default is used only for null input; any non-null text other than "true"
            // (ignoring case) yields false.
            result = input?.toBoolean() ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            result = defaultValue
        }
        return result
    }
}
