/*
 * Shows an outgoing text message from its HTML content, with tappable web links and selectable
 * text. Its bubble background uses the conversation's own frame, or the current member's brand
 * frame when there is none. A lock icon is shown only for messages whose lock value is 2.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import app.auth5.AuthManager
import app.chat.MsgTextLinkUtils
import chatbubble.ChatBubbleManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class TextViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemHolderTextRightBinding? = null

    init {
        binding = MsgItemHolderTextRightBinding.bind(itemView)
    }

    private fun updateLockState(msg: MsgBeanImpl?) {
        // A null lock or any value other than 2 hides the icon.
        if (msg != null && msg.lock != null && msg.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
            return
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        msg?.text?.let {
            binding?.tvContent?.visibility = View.VISIBLE
            MsgTextLinkUtils.setTextViewHtml(
                itemView?.context,
                binding?.tvContent,
                msg?.text?.content,
                false
            )
            binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
            binding?.tvContent?.autoLinkMask = Linkify.WEB_URLS
            binding?.tvContent?.linksClickable = true
            binding?.tvContent?.setTextIsSelectable(true)
            binding?.tvContent?.let {
                // Falls back to the current member's frame when the conversation has none
                val frameId = conversation?.self_chat_frame.takeIf { it != 0 }
                    ?: AuthManager.getMemberManager().getCurrentMember().brand?.chat_frame ?: 0
                ChatBubbleManager.bindBubbleBackground(it, frameId ?: 0, false)
            }
        }
        // This runs outside the text block, so the lock icon is still updated when the message has
        // no text.
        updateLockState(msg)
    }

    fun setLongClickListener(l: View.OnLongClickListener?) {
        binding?.tvContent?.setOnLongClickListener(l)
    }
}
