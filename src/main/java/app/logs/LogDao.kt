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

    /** The newest row (the highest id), or null for an empty table. */
    @Query("SELECT * FROM LogEntity ORDER BY id DESC LIMIT 1")
    fun getFirst():LogEntity?

    /** Deletes every row whose id is [id] or lower. */
    @Query("DELETE FROM LogEntity WHERE id <= :id")
    fun deleteById(id:Long)

}
