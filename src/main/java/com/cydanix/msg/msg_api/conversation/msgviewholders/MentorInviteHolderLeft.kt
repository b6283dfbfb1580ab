/*
 * Renders a mentor invite message in the left-hand layout and picks which dialog the envelope
 * opens. bindMentorInvite sets a double-click-guarded envelope listener and then updates the lock
 * icon. When tapped, the listener compares the current user id with the invite's mentor and
 * apprentice ids. The user id is read at tap time, not at bind time, while the invite info is the
 * one captured when the listener was set.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.auth5.AuthManager
import app.navigation2.NavigationManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderMentorInviteLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.expert.dialog.DialogInviteToBecomeYourMentor
import com.velneto.expert.dialog.DialogInviteToBecomeYourStudent

/**
 * 师徒邀请消息ViewHolder（左侧显示）
 */
class MentorInviteHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderMentorInviteLeftBinding? =
        MsgItemHolderMentorInviteLeftBinding.bind(itemView)

    /**
     * Shows the lock icon only when lock equals 2 and hides it for any other value or a null
     * message, so recycled holders are reset.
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
    @SuppressLint("SetTextI18n")
    fun bindMentorInvite(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        val mentorInviteInfo = msg?.mentorInviteInfo

        // The envelope listener is set only when the message carries invite info. Without it, any
        // listener from an earlier bind is cleared.
        if (mentorInviteInfo != null) {
            // 设置信封点击
            binding?.ivEnvelope?.run {
                setOnNoDoubleClickListener {
                    val data = mentorInviteInfo
                    val currentUserId = AuthManager.getUserId()
                    // Mentor is checked first, so if both ids equal the current user the mentor
                    // branch wins. A user who matches neither id gets no dialog.
                    when {
                        // 当前用户是师父
                        data.mentor?.id == currentUserId -> {
                            NavigationManager.showDialog(DialogInviteToBecomeYourStudent.newInstance(data))
                        }
                        // 当前用户是徒弟
                        data.apprentice?.id == currentUserId -> {
                            NavigationManager.showDialog(DialogInviteToBecomeYourMentor.createInstance(data))
                        }
                        else -> {
                        }
                    }
                }
            }
        } else {
            binding?.ivEnvelope?.setOnClickListener(null)
        }
        applyLockState(msg)
    }
}
