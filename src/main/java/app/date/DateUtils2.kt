/*
 * Compares date strings with today's date, which is rendered as yyyy-MM-dd from
 * TimeUtils.currentTimeMillis in the default locale and time zone.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /**
     * True when [dateStr] equals today's date in "yyyy-MM-dd" form.
     */
    @JvmStatic
    fun isValidDate(dateStr: String?): Boolean {
        return if (dateStr.isNullOrEmpty()) {
            false
        } else {
            try {
                getCurrentDate() == dateStr
            } catch (e: Exception) {
                false
            }
        }
    }

    @JvmStatic
    fun getCurrentDate(): String = parseDate(TimeUtils.currentTimeMillis())

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter is shared between threads.
     */
    private fun parseDate(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date(ms))
}
