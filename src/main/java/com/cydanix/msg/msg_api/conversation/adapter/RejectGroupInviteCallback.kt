/*
 * Marks a group invite as rejected once the user confirms. It sets accept_type "2" on the invite
 * card, writes the card string back into the content, rebinds the row and stores "2" through
 * ChatDbManager. The holder must be a MemberGroupInviteOrJoinHolderLeft.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.badge2.ChatDbManager
import com.cydanix.msg.msg_api.conversation.msgviewholders.MemberGroupInviteOrJoinHolderLeft
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 群聊邀请 - 拒绝
 */
internal class RejectGroupInviteCallback(
    private val msgItem: MsgBeanImpl?,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewMsgAdapter,
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) return
        val msg = msgItem
        val inviteCard = msg?.groupInviteCardMsg
        inviteCard?.accept_type = "2"
        // The content is rewritten before bindData, so the rebound row reads the new accept_type
        // from msgItem.
        msg?.data?.content = inviteCard.toString()

        (holder as MemberGroupInviteOrJoinHolderLeft).bindData(
            msgItem, adapter.getConversation(),
        )
        ChatDbManager.updateGroupInviteAcceptType(msg?.msgId, "2")
    }
}
