/*
 * Tells whether a millisecond timestamp falls on a calendar day other than today, comparing year,
 * month and day of month in the default time zone.
 */
package app.common2

import java.util.Calendar
import java.util.Date

object DateUtils2 {
    fun isNotToday(lastTimeStamp: Long): Boolean {
        // Zero or negative values count as not today, so an unset last time of 0 reads as not
        // today.
        if (lastTimeStamp <= 0) {
            return true
        }

        val calendarLast = Calendar.getInstance()
        calendarLast.setTime(Date(lastTimeStamp))

        val calendarNow = Calendar.getInstance()
        calendarNow.setTimeInMillis(System.currentTimeMillis())

        return !((calendarLast.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) &&
                (calendarLast.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)) &&
                (calendarLast.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)))
    }
}
