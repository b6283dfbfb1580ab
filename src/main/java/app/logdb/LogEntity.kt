package app.logdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

@Entity
@TypeConverters(DateConverters::class)
data class LogEntity(
    @ColumnInfo @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo var time: Date? = Date(),
    @ColumnInfo var level: String? = null,
    @ColumnInfo var type: String? = null,
    @ColumnInfo var message: String? = null,
    @ColumnInfo var process: String? = null,
    @ColumnInfo var thread: String? = null
) {
    /**
     * Room is told to skip this no-argument constructor, which gives the primary constructor's
     * defaults.
     */
    @Ignore
    constructor() : this(0L)
}
