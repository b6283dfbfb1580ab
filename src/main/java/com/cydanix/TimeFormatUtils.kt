/*
 * Formats second counts as text in three ways: a duration of days plus a clock time, an English
 * month.day hour:minute date, and a coarse countdown in seconds, minutes or hours with localized
 * wording.
 */
package com.cydanix

import app.locale2.LocaleManager as LocaleHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import res2.StringRes2

object TimeFormatUtils {
    fun formatDuration(durationParam: Long): String {
        // Negative input counts as zero. For 90061 seconds the parts are 1 day, 1 hour, 1 minute
        // and 1 second, shown as 1 <day> 01:01:01.
        val validDuration = if (durationParam <= 0) 0 else durationParam
        val days = TimeUnit.SECONDS.toDays(validDuration)
        val hours = TimeUnit.SECONDS.toHours(validDuration) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(validDuration) % 60
        val seconds = validDuration % 60
        val dayText = LocaleHelper.getString2(StringRes2.day)
        return String.format(Locale.US, "%d $dayText %02d:%02d:%02d", days, hours, minutes, seconds)
    }

    /**
     * 获取格式化日期
     */
    fun formatDateTime(seconds: Long): String {
        if (seconds <= 0) return ""
        val millis = seconds * 1000
        return runCatching {
            val sdf = SimpleDateFormat("MM.dd HH:mm", Locale.ENGLISH)
            sdf.format(Date(millis))
        }.getOrElse { "" }
    }

    @JvmStatic
    fun formatCountdown(secs: Long): String {
        return when {
            secs < 60 -> LocaleHelper.getFormattedString(StringRes2.seconds, secs.toString())
            // Values are truncated, so 119 seconds shows as 1 minute and 7199 seconds as 1 hour.
            secs < 3600 -> LocaleHelper.getFormattedString(StringRes2.minutes, (secs / 60).toString())
            else -> LocaleHelper.getFormattedString(StringRes2.hours, (secs / 3600).toString())
        }
    }
}
