package timeunit

import com.cydanix.R

/**
 * The texts of a relative time ("3 days ago"), one per unit, for RelativeTimeFormatter; DATE is
 * the text for anything older than the units cover.
 */
object TimeUnit2 {
    @JvmField val DATE = R.string.time_ago_date
    @JvmField val MONTH = R.string.time_ago_months
    @JvmField val DAY = R.string.time_ago_days
    @JvmField val HOUR = R.string.time_ago_hours
    @JvmField val MINUTE = R.string.time_ago_minutes
    @JvmField val SECOND = R.string.time_ago_seconds
}
