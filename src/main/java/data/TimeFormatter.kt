/*
 * Turns a millisecond timestamp string into a short label: HH:mm for today, a localized word for
 * yesterday, MM-dd for earlier in the current year, or yyyy/MM/dd for other years. formatTime
 * tries the four formatters in turn and takes the first non-empty result. Each formatter returns
 * an empty string when its case does not apply, when the text is not a number, or when it throws.
 */
package data

import app.locale2.LocaleManager
import app.text.isNullish
import app.util5.DateTimeUtils
import msg.config.AppContextHolder
import java.util.Calendar
import java.util.Date

object TimeFormatter {

    fun formatTime(time: String?): String {
        // "0" counts as no time, so an unset value renders blank instead of an epoch date in 1970.
        if (time.isNullish || time == "0") return ""
        // Order matters: a stamp from the previous day usually also falls in the current year, so
        // formatYesterday must run before formatMonthDay or it would show MM-dd instead of the
        // yesterday word.
        for (formatter in arrayOf(::formatTimeOfDay, ::formatYesterday, ::formatMonthDay, ::formatFullDate)) {
            val result = formatter(time)
            if (!result.isNullish) return result
        }
        return ""
    }

    fun formatTimeOfDay(time: String?): String {
        return try {
            // Non-numeric text gives null here, which falls through to the empty result.
            val timestamp = time?.toLongOrNull()
            if (timestamp != null && DateTimeUtils.isToday(Date(timestamp))) {
                DateTimeUtils.formatDate(Date(timestamp), "HH:mm")
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatYesterday(time: String?): String {
        return try {
            val timestamp = time?.toLongOrNull()
            val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
            // Both sides are compared as yyyy-MM-dd strings, so any time of the previous calendar
            // day matches, not just the last 24 hours.
            if (timestamp != null && DateTimeUtils.formatDate(Date(timestamp), "yyyy-MM-dd") == DateTimeUtils.formatDate(yesterday, "yyyy-MM-dd")) {
                LocaleManager.getString(AppContextHolder.yesterdayStringRes).toString()
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatMonthDay(time: String?): String {
        return try {
            val timestamp = time?.toLongOrNull()
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            if (timestamp != null && DateTimeUtils.formatDate(Date(timestamp), "yyyy") == currentYear) {
                DateTimeUtils.formatDate(Date(timestamp), "MM-dd")
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatFullDate(time: String?): String {
        return try {
            val timestamp = time?.toLongOrNull()
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            // This is the exact complement of the year test in formatMonthDay, so every numeric
            // stamp not caught earlier gets a label.
            if (timestamp != null && DateTimeUtils.formatDate(Date(timestamp), "yyyy") != currentYear) {
                DateTimeUtils.formatDate(Date(timestamp), "yyyy/MM/dd")
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
