package util

import java.util.Locale

/**
 * Countdown text helpers.
 */
object TimeUtil {

    /**
     * Seconds as "mm:ss" (a negative count shows as 00:00; minutes go past 59 rather than
     * adding hours, e.g. 3725 -> "62:05").
     */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val sec = seconds.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60)
    }
}
