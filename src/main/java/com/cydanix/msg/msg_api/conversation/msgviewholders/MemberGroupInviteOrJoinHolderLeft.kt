/*
 * Shows a group invite or join card sent by another member, on the left side of a conversation.
 * bindData fills the content text, falling back to the user's nickname plus a localized suffix. It
 * then chooses between the action buttons and a result label based on accept_type, wires Accept
 * and Decline to the listener, and sets the lock icon. Both callbacks receive the message's
 * event_type and the conversation user's id. Until setListener is called with a listener, taps
 * reach no callback.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteOrJoinGroupLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.locale2.LocaleManager
import app.msgapi.StringResIds

class MemberGroupInviteOrJoinHolderLeft(val rootView: View) : BaseMsgViewHolder(rootView) {
    /**
     * Implemented by the owner of the holder to act on the user's choice for this card.
     */
    interface GroupInviteActionListener {
        fun onAccept(eventType: String?, memberId: String?)
        fun onDecline(eventType: String?, memberId: String?)
    }

    /**
     * Null until setListener is called, and the safe calls below make taps do nothing while it
     * stays null.
     */
    private var listener: GroupInviteActionListener? = null

    fun setListener(listener: GroupInviteActionListener?) {
        this.listener = listener
    }

    var binding: MsgItemHolderInviteOrJoinGroupLeftBinding? = MsgItemHolderInviteOrJoinGroupLeftBinding.bind(itemView)

    private fun updateLockVisibility(msg: MsgBeanImpl?) {
        // Only lock value 2 shows the icon; any other value or a null message hides it, which also
        // clears the icon left over from a previous bind.
        if (msg?.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val user = conversationBean?.user
        val message = msg?.groupInviteCardMsg

        if (message?.event_type == "join") {
            binding?.tvContent?.apply {
                // If content is null, the text is the nickname followed by the suffix; with a null
                // user, Kotlin string concatenation renders the nickname part as "null".
                text = message.content
                    ?: (user?.nick_name + LocaleManager.getString2(StringResIds.groupInviteDefaultContentSuffix))
            }
        } else {
            binding?.tvContent?.apply {
                val finalContent = message?.content
                    ?: (user?.nick_name + LocaleManager.getString2(StringResIds.groupInviteDefaultContentSuffix))
                text = finalContent
            }
        }

        // Reset to the default on every bind, so a recycled view that showed a result gets its
        // buttons back when accept_type is neither "1" nor "2".
        binding?.layoutInviteActions?.visibility = View.VISIBLE
        binding?.layoutInviteResult?.visibility = View.GONE

        // Once the invite has been handled, the result text replaces the action buttons
        if (message?.accept_type == "1") {
            binding?.layoutInviteActions?.visibility = View.GONE
            binding?.layoutInviteResult?.visibility = View.VISIBLE
            binding?.tvInviteResult?.text = (LocaleManager.getString2(StringResIds.groupInviteAcceptTypeOne)).toString()
        } else if (message?.accept_type == "2") {
            binding?.layoutInviteActions?.visibility = View.GONE
            binding?.layoutInviteResult?.visibility = View.VISIBLE
            binding?.tvInviteResult?.text = (LocaleManager.getString2(StringResIds.groupInviteAcceptTypeTwo)).toString()
        }

        binding?.btnDecline?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // message and user come from this bind, so either id argument may be null when the
                // message or the user is missing.
                listener?.onDecline(message?.event_type, user?.id)
            }
        })

        binding?.btnAccept?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAccept(message?.event_type, user?.id)
            }
        })

        // Runs last and independently of accept_type, so the lock state is applied whether the
        // buttons or the result is visible.
        updateLockVisibility(msg)
    }
}
