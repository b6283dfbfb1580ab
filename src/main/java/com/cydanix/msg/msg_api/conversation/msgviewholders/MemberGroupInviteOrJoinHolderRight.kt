/*
 * Renders a group invite or join card message in the right-hand layout. bindGroupInvite picks join
 * or invite wording from the card's event_type, fills the text, then updates the lock icon last.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.auth5.AuthManager
import app.msgapi.StringResIds
import app.locale2.LocaleManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteOrJoinGroupRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.GroupInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class MemberGroupInviteOrJoinHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderInviteOrJoinGroupRightBinding? =
        MsgItemHolderInviteOrJoinGroupRightBinding.bind(itemView)

    /**
     * Shows the lock icon only when lock equals 2. Any other value, or a null message, hides it,
     * so a recycled holder never keeps the icon from an earlier message.
     */
    private fun applyLockState(msg: MsgBeanImpl?) {
        if (msg?.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    fun bindGroupInvite(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val member = AuthManager.getMemberManager().getCurrentMember()
        val item: GroupInviteCard? = msg?.groupInviteCardMsg
        // Any event_type other than "join", including a missing card, takes the invite wording.
        // The card's own content is used when present. Otherwise the current member's nickname is
        // joined with the matching suffix, for example nickname + join suffix.
        if (item?.event_type == "join") {
            binding?.tvContent?.text =
                item?.content ?: (member?.nickname + LocaleManager.getString2(StringResIds.groupJoinSuffix))
        } else {
            binding?.tvContent?.text =
                item?.content ?: (member?.nickname + LocaleManager.getString2(StringResIds.groupInviteSuffix))
        }
        applyLockState(msg)
    }
}
