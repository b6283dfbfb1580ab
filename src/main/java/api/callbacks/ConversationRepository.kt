/*
 * Loads conversation lists (top level, children of a parent id, or by keyword search), each inside
 * an AppDatabase.execute block, and hands the possibly null list to the caller's action from
 * within that block instead of returning it.
 */
package api.callbacks

import app.badge2.ChatDbManager
import app.common2.AppState
import app.msgapi.MsgApiModule2
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean

class ConversationRepository : BaseRepository() {

    private val TAG = ConversationRepository::class.java.simpleName

    fun queryConversations(pageSize: Int, offset: Int, action: (conversationList: List<ConversationBean>?) -> Unit) {
        AppDatabase.execute {
            // Level 0 with the given page size and offset; the list size is logged before the
            // callback runs.
            ChatDbManager.loadConversationsByLevel(0, pageSize, offset).let {
                MsgApiModule2.logger?.run {
                    info(TAG, "search database size ========= ${it?.size}")
                }
                action(it)
            }
        }
    }

    fun queryChildConversations(parentId: String, pageSize: Int, offset: Int, action: (conversationList: List<ConversationBean>?) -> Unit) {
        AppDatabase.execute {
            // Same level 0 lookup, narrowed to conversations under parentId.
            ChatDbManager.loadConversationList(0, parentId, pageSize, offset).let {
                MsgApiModule2.logger?.run {
                    info(TAG, "loadGamePraiseConversationListForDB size ========= ${it?.size}")
                }
                action(it)
            }
        }
    }

    fun searchConversations(keyWords: String?, action: (conversationList: List<ConversationBean>?) -> Unit) {
        AppDatabase.execute {
            AppDatabase.getInstance(AppState.context)
                .msgDao
                .searchMembers(keyWords)
                ?.map { it.toConversationBean() }
                .let(action)
        }
    }
}
