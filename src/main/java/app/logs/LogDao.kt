package app.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.logdb.LogEntity

/**
 * Room data access object for the log table; Room generates the implementation.
 */
@Dao
interface LogDao {

    /**
     * Returns the row id Room assigns to the new log row.
     */
    @Insert
    fun insert(log: LogEntity):Long

    @Query()
    fun getFirst():LogEntity?

    @Query()
    fun deleteById(id:Long)

}
