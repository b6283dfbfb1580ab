/*
 * Room access to messageMember rows. Members are inserted only when new, and later updates change
 * columns on the row matching an id; an update that matches no id changes nothing.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean

@Dao
interface MessageMemberDao {
    // check and insert if not exist.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMembers(members: List<MessageMemberBean>)

    /**
     * Sets avatar and nickname in a single statement.
     */
    @Query("UPDATE messageMember SET avatarUrl = :avatar, nickname = :nickname WHERE id = :memberId")
    fun updateProfile(memberId: String?, avatar: String?, nickname: String?)

    /**
     * Writes the same avatarUrl column as updateAvatar.
     */
    @Query("UPDATE messageMember SET avatarUrl = :avatarOpen WHERE id = :memberId")
    fun updateAvatarOpen(memberId: String?, avatarOpen: String?)

    @Query("UPDATE messageMember SET avatarUrl = :avatarUrl WHERE id = :memberId")
    fun updateAvatar(memberId: String?, avatarUrl: String?)

    @Query("UPDATE messageMember SET online = :online WHERE id = :memberId")
    fun updateOnline(memberId: String?, online: Int)

    @Query("SELECT * FROM messageMember WHERE id = :mId")
    fun getMember(mId: String?): MessageMemberBean?
}
