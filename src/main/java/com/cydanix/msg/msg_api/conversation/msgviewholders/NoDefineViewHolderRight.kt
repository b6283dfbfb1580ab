/*
 * Shows a message as plain text in the right-hand text layout. It uses a bracketed
 * unsupported-message label when the content is missing and exposes the text view's long-click
 * listener to callers.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.text.isNullish
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class NoDefineViewHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderTextRightBinding? =
        MsgItemHolderTextRightBinding.bind(itemView)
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
