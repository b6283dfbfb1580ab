/*
 * Callbacks a conversation list screen implements to show, refresh and remove rows by position.
 */
package chat.ui

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

interface ConversationListView {
    fun loadConversationList(list: MutableList<ConversationBean>, showLeague: Boolean)

    fun notifyConversationList();

    fun unMatchConversation(position: Int)
}
