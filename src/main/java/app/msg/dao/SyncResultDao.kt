/*
 * Holds a sync result: reads take any one row through LIMIT 1, and an insert replaces a row that
 * has the same key.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cydanix.msg.msg_common.database.bean.SyncResultBean

@Dao
interface SyncResultDao {
    @Query("SELECT * FROM syncResult LIMIT 1")
    fun getSyncResult(): SyncResultBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSyncResult(syncResult: SyncResultBean?)
}
