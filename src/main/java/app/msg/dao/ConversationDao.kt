/*
 * Provides Room access to the conversation table. Inserts skip rows whose key already exists, and
 * reads map rows to ConversationBean or ConversationMemberBean. Updates set single columns on the
 * row matching an id. Top-level rows are those with an empty parentId, while child rows are
 * selected by parentId, and both are paged with LIMIT and OFFSET in descending rank order.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.ConversationMemberBean

@Dao
interface ConversationDao {

    // check and insert if not exist.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertConversations(conversations: List<ConversationBean>)

    // check and insert if not exist.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertConversation(conversation: ConversationBean?)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM conversation WHERE id = :id")
    fun getConversation(id: String?): ConversationBean?

    @Query("DELETE FROM conversation WHERE id = :conversationId")
    fun deleteConversation(conversationId: String?)

    /**
     * Room binds one parameter per list element for the IN clause.
     */
    @Query("DELETE FROM conversation WHERE id IN (:conversationList)")
    fun deleteConversations(conversationList: List<String>?)

    /**
     * Counts only top-level rows, those with an empty parentId, whose type appears in the list.
     */
    @Query("SELECT count(id) FROM conversation WHERE type in (:conversationTypeList) AND parentId = ''")
    fun countByTypes(conversationTypeList: List<String>?): Int

    /**
     * offset is a row count, not a page index: page 3 with pageSize 20 needs offset 40. isHide is
     * compared as an integer.
     */
    @Query("SELECT * FROM conversation WHERE parentId = '' AND isHide = :isHide ORDER BY rank DESC LIMIT :pageSize OFFSET :offset")
    fun queryMembers(
        isHide: Int,
        pageSize: Int,
        offset: Int
    ): List<ConversationMemberBean>?

    @Query("SELECT count(id) FROM conversation WHERE parentId = :parentId")
    fun countByParent(parentId: String?): Int

    /**
     * Pages the children of one parent, with the same rank ordering and isHide filter as
     * queryMembers.
     */
    @Query("SELECT * FROM conversation WHERE parentId = :parentId AND isHide = :isHide ORDER BY rank DESC LIMIT :pageSize OFFSET :offset")
    fun queryMembersByParent(
        isHide: Int,
        parentId: String,
        pageSize: Int,
        offset: Int
    ): List<ConversationMemberBean>?

    @Query("SELECT * FROM conversation WHERE name LIKE '%'||:keywords||'%' ORDER BY rank DESC")
    fun searchMembers(keywords: String?): List<ConversationMemberBean>?

    @Query("UPDATE conversation SET lastReceiveMsg = :preview WHERE id = :conversationId")
    fun updatePreview(conversationId: String?, preview: String?)

    /**
     * Writes the given count directly rather than adding to the stored value.
     */
    @Query("UPDATE conversation SET messageCount = :count WHERE id = :conversationId")
    fun updateCount(conversationId: String?, count: Int)

    /**
     * The new rank changes where this row appears in the rank-ordered paged queries above.
     */
    @Query("UPDATE conversation SET rank = :rank, targetReadAt = :targetReadAt WHERE id = :conversationId")
    fun updateRank(conversationId: String?, rank: Int, targetReadAt: String?)
}
