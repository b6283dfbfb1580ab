/*
 * Sets the contract a conversation message list must meet on top of a RecyclerView adapter with
 * untyped view holders. Callers push context into it, such as the conversation, presenter,
 * language and member or room state. They then drive its contents through the refresh, clear,
 * notify and release calls, and can read unread counts keyed by String.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.member.MemberStateExtModel
import app.report.ChatPresenter
import java.util.HashMap

abstract class IMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setConversation(conversation: ConversationBean?)
    abstract fun setLanguage(language: String?, isNormal: Boolean)
    abstract fun setPresenter(presenter: ChatPresenter)
    abstract fun refreshData()
    abstract fun release()
    abstract fun clearData()
    abstract fun setRoomInfo(roomInfo: MemberStateExtModel.RoomInfo?)
    abstract fun setMemberRelation(relation: MemberRelation?)
    abstract fun getUnreadCounts(): HashMap<String, Int>
    abstract fun notifyDataChanged()
    abstract fun setMemberStates(targetStateExt: MemberStateExtModel?, myStateExt: MemberStateExtModel?)
}
