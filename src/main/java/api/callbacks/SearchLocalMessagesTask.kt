package api.callbacks

import app.badge2.ChatDbManager
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * Reads one page of a conversation's stored messages (older than msgId, or the newest page when
 * msgId is null) on the database executor and hands it to action.
 */
class SearchLocalMessagesTask(
    private val conversationId: String?,
    private val msgId: String?,
    private val repository: ChatRepository,
    private val action: (List<MsgBeanImpl>?) -> Unit
) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        action(ChatDbManager.loadMsgList(conversationId, msgId))
    }
}
