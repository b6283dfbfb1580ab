/*
 * Renders a mentor invite message in the right-hand layout. bindMentorInvite attaches a
 * double-click-guarded envelope listener only when invite info is present, then updates the lock
 * icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderMentorInviteRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

/**
 * 师徒邀请消息ViewHolder（右侧显示）
 */
class MentorInviteHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderMentorInviteRightBinding? =
        MsgItemHolderMentorInviteRightBinding.bind(itemView)

    /**
     * The lock icon is visible only for lock equal to 2 and gone otherwise, including for a null
     * message.
     */
    private fun applyLockState(msg: MsgBeanImpl?) {
        if (msg?.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    /**
     * 绑定师徒邀请消息数据
     */
    fun bindMentorInvite(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        val mentorInviteInfo = msg?.mentorInviteInfo

        // Without invite info, the envelope's listener is not touched by this bind.
        if (mentorInviteInfo != null) {
            // 设置信封点击
            binding?.ivEnvelope?.run {
                setOnNoDoubleClickListener {
                }
            }
        }
        applyLockState(msg)
    }
}
