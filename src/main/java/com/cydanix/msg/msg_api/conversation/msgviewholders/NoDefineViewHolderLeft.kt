/*
 * Shows a message as plain text in the left-hand text layout. It falls back to a bracketed
 * unsupported-message label when there is no text content, and callers can attach a long-click
 * listener to the text view.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.text.isNullish
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class NoDefineViewHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderTextLeftBinding? =
        MsgItemHolderTextLeftBinding.bind(itemView)

    fun bindText(msg: MsgBeanImpl?) {
        //文本
        binding?.tvContent?.visibility = View.VISIBLE

        //文本
        if (msg?.text?.content.isNullish()) {
            binding?.tvContent?.text = "[${LocaleManager.getString2(StringResIds.unsupportedMessage)}]"
        } else {
            binding?.tvContent?.text = msg?.text?.content
        }

    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        binding?.tvContent?.setOnLongClickListener(listener)
    }
}
