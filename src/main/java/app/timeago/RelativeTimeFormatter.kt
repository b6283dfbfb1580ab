/*
 * Turns a past epoch-millisecond timestamp into a localized relative-age string. It picks the
 * largest unit whose span the elapsed time exceeds and formats the whole count through
 * LocaleManager. Ages over six months fall back to the DATE string.
 */
package app.timeago

import app.locale2.LocaleManager
import timeunit.TimeUnit2.DATE
import timeunit.TimeUnit2.DAY
import timeunit.TimeUnit2.HOUR
import timeunit.TimeUnit2.MINUTE
import timeunit.TimeUnit2.MONTH
import timeunit.TimeUnit2.SECOND
import java.util.Date

object RelativeTimeFormatter {
    @JvmField
    var MINUTE_MILLIS = (60 * 1000).toLong()
    @JvmField
    var HOUR_MILLIS = 60 * MINUTE_MILLIS
    @JvmField
    var DAY_MILLIS = 24 * HOUR_MILLIS
    /**
     * A month is approximated as 31 days, so a year here is 372 days.
     */
    @JvmField
    var MONTH_MILLIS = 31 * DAY_MILLIS
    @JvmField
    var YEAR_MILLIS = 12 * MONTH_MILLIS

    /**
     * Null or zero yields an empty string. A future time gives a negative elapsed value and lands
     * in the seconds branch.
     */
    fun formatRelative(time: Long?): String? {
        if (time == null) {
            return ""
        } else if (time == 0L) {
            return ""
        }
        val now = Date().time
        return if (now - time > YEAR_MILLIS) { // > 1 year
            LocaleManager.getString2(DATE).toString()
        } else if (now - time > MONTH_MILLIS) { // > 1 month
            // Integer division, e.g. 100 days elapsed gives 3 months.
            val month = (now - time) / MONTH_MILLIS
            if (month > 6) // > 6 months
                LocaleManager.getString2(DATE).toString()
            else LocaleManager.getFormattedString(MONTH, month).toString()
        } else if (now - time > DAY_MILLIS) { // < 1 month
            val day = (now - time) / DAY_MILLIS
            LocaleManager.getFormattedString(DAY, day).toString()
        } else if (now - time > HOUR_MILLIS) { // < 1 day
            val hour = (now - time) / HOUR_MILLIS
            LocaleManager.getFormattedString(HOUR, hour).toString()
        } else if (now - time > MINUTE_MILLIS) { // < 1 hour
            val minute = (now - time) / MINUTE_MILLIS
            LocaleManager.getFormattedString(MINUTE, minute).toString()
        } else { // < 1 minute
            val second = (now - time) / 1000
            LocaleManager.getFormattedString(SECOND, second).toString()
        }
    }
}
