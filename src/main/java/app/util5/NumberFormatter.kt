/*
 * Turns counts into short strings with a K, M, B or T suffix, either with up to two truncated
 * decimals or as whole units.
 */
package app.util5

import java.util.Locale

/**
 * 格式化数字为带有单位的字符串
 * 如输入999 输出的是"999"
 * 输入1000 输出的是"1K"
 */
object NumberFormatter {
    /**
     * 格式化数字为带有单位的字符串
     */
    fun formatWithSuffix(digit: Long): String {
        return when {
            // Values of 999 or less, negatives included, are printed as they are.
            digit <= 999 -> {
                digit.toString()
            }
            digit <= 999999 -> {
                // Integer division drops digits before scaling, so the value is truncated, never
                // rounded: 1234 gives 1.23K, 1500 gives 1.5K and 999999 gives 999.99K.
                val floor = (digit / 10) / 100.0
                "${floor.trimTrailingZeros()}K"
            }
            digit <= 999999999 -> {
                val floor = (digit / 10000) / 100.0
                "${floor.trimTrailingZeros()}M"
            }
            digit <= 999999999999 -> {
                val floor = (digit / 10000000) / 100.0
                "${floor.trimTrailingZeros()}B"
            }
            else -> {
                val floor = (digit / 10000000000) / 100.0
                "${floor.trimTrailingZeros()}T"
            }
        }
    }

    /**
     * 移除末端多余的0
     */
    private fun Double.trimTrailingZeros(): String {
        // Locale.ENGLISH keeps the decimal separator a dot, which the trimming depends on: "1.50"
        // becomes "1.5" and "1.00" becomes "1".
        var value = String.format(Locale.ENGLISH, "%.2f", this)
        while (value.endsWith("0")) {
            value = value.dropLast(1)
        }
        if (value.endsWith(".")) {
            value = value.dropLast(1)
        }
        return value
    }

    /**
     * 格式化数字为带有单位的字符串
     * 格式化后的本身格式是int的std
     */
    fun formatTruncated(digit: Long): String {
        return when {
            digit <= 999 -> {
                digit.toString()
            }
            // Only whole units are kept, so 1999 gives 1K.
            digit <= 999999 -> {
                "${digit / 1000}K"
            }
            digit <= 999999999 -> {
                "${digit / 1000000}M"
            }
            digit <= 999999999999 -> {
                "${digit / 1000000000}B"
            }
            else -> {
                "${digit / 1000000000000}T"
            }
        }
    }
}
