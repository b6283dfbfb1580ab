/*
 * Room access to lastMsgId rows keyed by chat id. An insert whose id already exists is ignored, so
 * it keeps the stored row.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean

@Dao
interface LastMsgIdDao {
    @Query("SELECT * FROM lastMsgId WHERE id = :chatId")
    fun getLastMsgId(chatId: String?): LastMsgIdBean?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertLastMsgId(lastMsgId: LastMsgIdBean?)
}
