/*
 * Formats a millisecond timestamp, given as a string, into a short label: HH:mm for today, 昨天 for
 * yesterday, MM-dd within the current year and yyyy/MM/dd otherwise. formatTime calls the four
 * formatters in that order and returns the first non-empty result. Each formatter returns an empty
 * string when its case does not apply or the text is not a number, so the chain falls through to
 * the next one.
 */
package app.util5

import app.text.isNullish
import app.util5.DateTimeUtils.formatDate
import app.util5.DateTimeUtils.isToday
import java.util.Calendar
import java.util.Date

object TimeFormatUtils {
    /**
     * 格式化时间戳.
     */
    fun formatTime(time: String?): String {
        // Null-ish text and "0" produce an empty label rather than a date at the epoch.
        if (isNullish(time) || (time == "0")) {
            return ""
        }
        var result = ""

        // 如果是今天
        result = formatClock(time)
        if (!isNullish(result)) {
            return result
        }

        // 如果是昨天
        result = formatYesterday(time)
        if (!isNullish(result)) {
            return result
        }

        // 如果是本年
        result = formatMonthDay(time)
        if (!isNullish(result)) {
            return result
        }

        // 非本年
        result = formatFullDate(time)
        if (!isNullish(result)) {
            return result
        }
        return result
    }

    /**
     * yyyy/MM/dd
     */
    fun formatFullDate(time: String?): String {
        var result = ""
        try {
            // Non-numeric text gives null here, so the method returns an empty string instead of
            // throwing.
            val actualTime: Long? = time?.toLongOrNull()
            if (actualTime != null) {
                val nowYear = Calendar.getInstance()[Calendar.YEAR]
                val date = Date(actualTime)
                val timeYear = formatDate(date, "yyyy")
                // Compares the formatted year text with the current calendar year. This is the
                // inverse of formatMonthDay's check, so only one of the two formats a given time.
                if (timeYear != nowYear.toString()) {
                    result = formatDate(date, "yyyy/MM/dd")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 当前年,就 MM-dd
     */
    fun formatMonthDay(time: String?): String {
        var result = ""
        try {
            val actualTime = time?.toLongOrNull()
            if (actualTime != null) {
                val nowYear = Calendar.getInstance()[Calendar.YEAR]
                val date = Date(actualTime)
                val timeYear = formatDate(date, "yyyy")
                if (timeYear == nowYear.toString()) {
                    result = formatDate(date, "MM-dd")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 今天就显示 HH:mm
     */
    fun formatClock(time: String?): String {
        var result = ""
        try {
            val actualTime = time?.toLongOrNull()
            if (actualTime != null) {
                val date = Date(actualTime)
                val now = isToday(date)
                if (now) {
                    result = formatDate(date, "HH:mm")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 昨天就"昨天"
     */
    fun formatYesterday(time: String?): String {
        var result = ""
        try {
            val actualTime = time?.toLongOrNull()
            if (actualTime != null) {
                val calendar = Calendar.getInstance()
                // Calendar.add rolls over months and years, so on the first of a month, yesterday
                // is the last day of the previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val yesterday = calendar.time
                val date = Date(actualTime)
                val formatDate = formatDate(date, "yyyy-MM-dd")
                // Matching on the yyyy-MM-dd text ignores the time of day, so any moment of
                // yesterday qualifies.
                if (formatDate == formatDate(yesterday, "yyyy-MM-dd")) {
                    result = "昨天"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
