/*
 * Applies the outcome of rejecting a family invite in the same way as the accept path, but with
 * status "4" on success. A failure with code 5005 stores "-1". The card, the message content, the
 * rebound row and the database all get that one status. The holder must be a
 * FamilyInviteJoinHolderLeft.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.badge2.ChatDbManager
import com.cydanix.msg.msg_api.conversation.msgviewholders.FamilyInviteJoinHolderLeft
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 家族邀请 - 拒绝 (错误码 5005 时状态记为 "-1")
 */
internal class RejectFamilyInviteCallback(
    private val msgItem: MsgBeanImpl?,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewMsgAdapter,
) : Function2<Boolean, Int?, Unit> {
    override fun invoke(confirmed: Boolean, code: Int?) {
        this.handleResult(confirmed, code)
    }

    private fun handleResult(confirmed: Boolean, code: Int?) {
        // Only success or code 5005 continue. For example, (true, null) gives "4", (false, 5005)
        // gives "-1", and (false, 1) returns early.
        if (!confirmed && (code == null || code != 5005)) return
        val status = if (code != null && code == 5005) "-1" else "4"
        val msg = msgItem
        val inviteCard = msg?.familyInviteCardMsg
        inviteCard?.status = status
        // The card string replaces the content before the rebind, so the row shows the new status.
        msg?.data?.content = inviteCard.toString()
        (holder as FamilyInviteJoinHolderLeft).bind(msgItem, adapter.getConversation())
        ChatDbManager.updateMsgStatus(msg?.msgId, status)
    }
}
