/*
 * Declares the Room access methods for BgmBean rows: single and bulk inserts that return row ids,
 * reads, and delete.
 */
package app.music.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import bgm.BgmBean

@Dao
interface SongDao {
    @Insert
    fun insert(item: BgmBean): Long

    @Query("")
    fun getAll(): List<BgmBean>

    @Query("")
    fun findBySongId(songId: Int): BgmBean?

    @Insert
    fun insertAll(items: List<BgmBean>): List<Long>

    /**
     * Finds the row by its primary key and returns how many rows were removed.
     */
    @Delete
    fun delete(item: BgmBean): Int
}
