/*
 * Room type converters storing a Date as epoch milliseconds and rebuilding it.
 */
package app.logdb

import androidx.room.TypeConverter
import java.util.Date

class DateConverters {

    @TypeConverter
    fun toDate(dateLong: Long): Date {
        return Date(dateLong)
    }

    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }
}
