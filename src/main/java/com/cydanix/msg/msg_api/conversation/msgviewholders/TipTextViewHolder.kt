/*
 * Shows a tip line built from the message's tipText for the current user id and the message's
 * selfMemberId. The HTML is parsed, and each link span is passed to MsgTextLinkUtils so it opens
 * in the conversation, before the text is set. Above it, an optional time header is shown from the
 * message's creation time.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import app.auth5.AuthManager
import app.chat.MsgTextLinkUtils
import com.cydanix.msg.msg_api.databinding.MsgItemViewHolderTipTextBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import data.TimeFormatter

class TipTextViewHolder(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemViewHolderTipTextBinding? = null

    init {
        binding = MsgItemViewHolderTipTextBinding.bind(itemView)
    }

    private fun updateTopTime(isShow: Boolean, msg: MsgBeanImpl?, position: Int) {
        if (isShow && msg != null) {
            binding?.tvTime?.visibility = View.VISIBLE
            // The creation time is passed to the formatter as its numeric value converted to a
            // string.
            msg.createdAt.time.let { binding?.tvTime?.text = TimeFormatter.formatTime(it.toString()) }
        } else {
            binding?.tvTime?.visibility = View.GONE
        }
    }

    fun bindTipText(data: MsgBeanImpl?, position: Int, isShowTopTime: Boolean) {
        // An empty string is used when the message or its tipText is null, which leaves the
        // content with no links to process.
        var tipStringBuilder =
            data?.tipText?.getTipTextContent(AuthManager.getUserId(), data.selfMemberId)
                ?: ""

        binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        try {
            val text: Spanned = Html.fromHtml(tipStringBuilder)
            val htmlBuilder = SpannableStringBuilder(text)
            // 处理超链接
            val urlSpans = htmlBuilder.getSpans(0, text.length, URLSpan::class.java)
            // Any click listener already on the content view is cleared, so only the link spans
            // respond to taps.
            binding?.tvContent?.setOnClickListener(null)

            for (span in urlSpans) {
                if (span != null) {
                    MsgTextLinkUtils.makeConversationLinkClickable(itemView.context, htmlBuilder, span)
                }
            }
            binding?.tvContent?.text = htmlBuilder

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The time header is updated after the try block, so it runs even when the content fails.
        updateTopTime(isShowTopTime, data, position)
    }
}
