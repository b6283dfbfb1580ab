/*
 * Resolves a conversation by id by reading the local database first and falling back to the
 * chat-info network call when needed, then hands the result, or null, to the callback.
 */
package api.callbacks

import app.auth5.AuthManager
import app.badge2.ChatDbManager
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.msgapi.MsgApiModule2
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.msg.msg_common.bean.net.ConversationDetail

class ConversationLoader(
    private val id: String,
    private val callback: (ConversationBean?) -> Unit
) : ((AppDatabase) -> Unit) {
    override fun invoke(db: AppDatabase) {
        val local = ChatDbManager.loadConversationWithUser(id, db)
        // Masked ball conversations are always fetched from the server
        if (local == null || local.conversation_type == "MaskedBallUser") {
            NetworkManager.createService(ChatApi::class.java)
                .getChatInfo(id).enqueueApi<ResponseBaseBean<ConversationDetail>>(true) {
                    onResponse { _, response ->
                        if (response.isSuccessful) {
                            // A successful response with no body or data still calls back with
                            // null, because chatInfo is then null.
                            val chatInfo = response.body()?.data
                            callback(chatInfo?.toConversation())
                            // After the callback runs, a tracking log is written only when the
                            // conversation's target user matches the signed-in user.
                            val currentUid = AuthManager.getUserId()
                            val targetUid = chatInfo?.target_chat_user?.user_id
                            if (currentUid == targetUid) {
                                MsgApiModule2.logExpTrack(chatInfo?.conversation_id, targetUid.toString(), "getConversation->chatInfo", "getConversation->chatInfo","getConversation->chatInfo")
                            }
                        } else {
                            callback(null)
                        }
                    }
                    // Transport failures also report null.
                    onFailure { _, _ -> callback(null) }
                }
        } else {
            // Local conversations of any other type are returned without a network call.
            callback(local)
        }
    }
}
