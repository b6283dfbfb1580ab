/*
 * Shows a system hint row. bind builds the hint text for the current user, parses it as HTML and
 * passes each link to the conversation link helper, then sets the optional time header. A parse
 * failure is only printed, so the text view keeps whatever it showed before.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import app.auth5.AuthManager
import app.chat.MsgTextLinkUtils
import app.text.isNullish
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHintBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import data.TimeFormatter

class HintViewHolder(view: View) : BaseMsgViewHolder(view) {
    var rootView = view
    var binding: MsgItemHolderHintBinding? = MsgItemHolderHintBinding.bind(itemView)
    /**
     * 更新头部时间
     */
    private fun updateTopTime(isShow: Boolean, msg: MsgBeanImpl?, position: Int) {
        if (isShow && msg != null) {
            binding?.tvTime?.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                // The creation time in milliseconds is passed to the formatter as a string.
                binding?.tvTime?.text = TimeFormatter.formatTime(msg.createdAt.time.toString())
            }
        } else {
            binding?.tvTime?.visibility = View.GONE
        }
    }

    fun bind(
        data: MsgBeanImpl?,
        position: Int,
        isShowTopTime: Boolean,
        conversation: ConversationBean?
    ) {
        val hint = data?.hint

        // The text depends on both the logged-in user id and the message's self member id. A null
        // hint yields an empty string, which hides the container below.
        val hintContent = hint?.getHintContent(AuthManager.getUserId(), data?.selfMemberId ?: "") ?: ""

        binding?.hintContainer?.visibility = if (hintContent.isNullish()) View.GONE else View.VISIBLE

        // Without this movement method the link spans would not react to taps.
        binding?.tvHint?.movementMethod = LinkMovementMethod.getInstance()
        try {
            val text  = Html.fromHtml(hintContent)
            val spannableString = SpannableStringBuilder(text)
            spannableString.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
                if (span != null) {
                    MsgTextLinkUtils.makeConversationLinkClickable(itemView.context, spannableString, span, conversation)
                }
            }

            // Any earlier listener on the text view is removed, so taps reach only the link spans.
            binding?.tvHint?.setOnClickListener(null)

            binding?.tvHint?.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateTopTime(isShowTopTime, data, position)
    }
}
