/*
 * Provides Room access to the message table. Inserts ignore existing keys, and deletes work by
 * message id, by conversation or by a list of conversations. Reads fetch single messages, distinct
 * senders grouped by senderId, and the newest message by receiveTime.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgMemberBean

@Dao
interface MessageDao {

    /**
     * Insert a message into database, if already exist, ignoring.
     * @param messages : messages want to insert
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessages(messages: List<MsgBean>)

    /**
     * Inserting a message whose key already exists leaves the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessage(msg: MsgBean?)

    /**
     * Removes every message of one conversation, leaving the conversation row itself untouched.
     */
    @Query("DELETE FROM message WHERE conversationId = :conversationId")
    fun deleteMessages(conversationId: String?)

    @Query("DELETE FROM message WHERE id = :msgId")
    fun deleteMessage(msgId: String?)

    @Query("DELETE FROM message WHERE conversationId IN (:conversationList)")
    fun deleteByConversations(conversationList: List<String>?)

    /**
     * getMessage and getMessageById run the same query.
     */
    @Query("SELECT * FROM message WHERE id = :id")
    fun getMessage(id: String?): MsgBean?

    @Query("SELECT * FROM message WHERE id = :msgId")
    fun getMessageById(msgId: String?): MsgBean?

    @Query(
        "SELECT * FROM message WHERE conversationId = :conversationId AND (senderId = :memberId OR senderId = :memberId) ORDER BY receiveTime LIMIT 1"
    )
    /**
     * Returns this member's earliest message in the conversation, since receiveTime is sorted
     * ascending, or null if they sent none.
     */
    fun getMessageByMember(conversationId: String?, memberId: String?): MsgBean?

    @Query("SELECT senderId, senderName, senderAvatarUrl FROM message WHERE conversationId = :conversationId GROUP BY senderId LIMIT 10 OFFSET :page")
    fun queryMembers(conversationId: String?, page: Int?): List<MsgMemberBean>?

    @Query("SELECT senderId, senderName, senderAvatarUrl FROM message WHERE atEnable == 'true' AND replyType != '4' AND conversationId = :conversationId AND senderName LIKE '%'||:msgId||'%' GROUP BY senderId LIMIT 10 OFFSET :page")
    fun queryMsgMembers(
        conversationId: String?,
        msgId: String?,
        page: Int?
    ): List<MsgMemberBean>?

    @Query("UPDATE message SET msgLock = :msgLock WHERE id = :msgId")
    fun updateLock(msgLock: Int, msgId: String?)

    /**
     * Returns only the id of the newest message, or null when the conversation has none.
     */
    @Query("SELECT id FROM message WHERE conversationId = :conversationId ORDER BY receiveTime DESC LIMIT 1")
    fun getLastMessageId(conversationId: String?): String?

    @Query("SELECT count(*) FROM message WHERE replyType = :aiMsgSource AND conversationId = :conversationId")
    fun countAiMessages(conversationId: String?, aiMsgSource: Int): Int


    /**
     * Uses the same newest-first ordering as getLastMessageId but returns the whole row.
     */
    @Query("SELECT * FROM message WHERE conversationId = :conversationId  ORDER BY receiveTime DESC LIMIT 1")
    fun getLatestMessage(conversationId: String?): MsgBean?

    @Query("Update message SET integralCount = :addIntegral WHERE id = :msgId")
    fun updateIntegral(msgId: String?, addIntegral: String?)
}
