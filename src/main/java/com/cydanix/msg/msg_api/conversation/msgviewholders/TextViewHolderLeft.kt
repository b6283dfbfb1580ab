/*
 * Shows an incoming text message from its HTML content and, when a translation is cached for the
 * message id and not folded, appends that translation below an inline image tag. After the text is
 * set, it enables tappable web links and text selection, applies the bubble background for the
 * conversation's target frame, and shows the translate icon only if the caller asks for it.
 * Tapping the icon reports the translation state to the listener given to setOnActionListener as a
 * code: 1, 2 or 3.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import app.chat.MsgTextLinkUtils
import app.chat.TranslateCache
import app.msgapi.AppResIds
import app.text.isNullish
import chatbubble.ChatBubbleManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener

class TextViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemHolderTextLeftBinding? = null
    private var actionListener: ((Int) -> Unit)? = null
    /**
     * Copied from each bindData call and read when the translate icon's visibility is set.
     */
    private var showTranslate: Boolean = false

    init {
        binding = MsgItemHolderTextLeftBinding.bind(itemView)
    }

    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?, showTranslate: Boolean) {
        // If the message or its text is null, nothing is rebound, so the views keep whatever a
        // previous bind left in them.
        msg?.text?.let {
            this.showTranslate = showTranslate
            binding?.tvContent?.visibility = View.VISIBLE
            // The translation is looked up by message id, and a nullish result means there is no
            // translation to show.
            val translate = TranslateCache.getTranslation(msg?.msgId)
            if (isNullish(translate)) {
                binding?.ivTranslate?.setImageResource(AppResIds.iconTranslate)
                MsgTextLinkUtils.setTextViewHtml(
                    itemView?.context,
                    binding?.tvContent,
                    msg?.text?.content,
                    false
                )
            } else {
                // In the folded state only the original content is shown, while the icon still
                // marks that a translation exists.
                if (TranslateCache.isFolded(msg?.msgId)) {
                    binding?.ivTranslate?.setImageResource(if (TranslateCache.isFolded(msg?.msgId)) AppResIds.iconTranslationFolded else AppResIds.iconTranslationUnfolded)
                    MsgTextLinkUtils.setTextViewHtml(
                        itemView?.context,
                        binding?.tvContent,
                        msg?.text?.content,
                        false
                    )
                } else {
                    binding?.ivTranslate?.setImageResource(if (TranslateCache.isFolded(msg?.msgId)) AppResIds.iconTranslationFolded else AppResIds.iconTranslationUnfolded)
                    // In the unfolded state the translation follows a line break and the inline
                    // image, inside the same HTML string.
                    MsgTextLinkUtils.setTextViewHtml(
                        itemView?.context,
                        binding?.tvContent,
                        msg?.text?.content + "<br><img src='msg_translate_icon'/>" + translate,
                        false
                    )
                }
            }
            binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
            binding?.tvContent?.autoLinkMask = Linkify.WEB_URLS
            binding?.tvContent?.linksClickable = true
            binding?.tvContent?.setTextIsSelectable(true)

            binding?.tvContent?.let {
                // The frame comes from the conversation's target_chat_frame, or 0 with no
                // conversation, and is passed with true where the outgoing holder passes false.
                ChatBubbleManager.bindBubbleBackground(it, conversation?.target_chat_frame ?: 0, true)
            }
            binding?.ivTranslate?.visibility = if (this.showTranslate) View.VISIBLE else View.GONE
            binding?.ivTranslate?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The cache is read again at click time, so the reported code follows the
                    // current state: 1 with no translation, 3 when folded and 2 when unfolded. No
                    // action is taken if no listener has been set.
                    if (isNullish(TranslateCache.getTranslation(msg.msgId))) this@TextViewHolderLeft.actionListener?.invoke(
                        1
                    ) else {
                        if (TranslateCache.isFolded(msg.msgId)) this@TextViewHolderLeft.actionListener?.invoke(
                            3
                        )
                        else this@TextViewHolderLeft.actionListener?.invoke(2)
                    }
                }

            })
        }
    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        binding?.tvContent?.setOnLongClickListener(listener)
    }

    /**
     * Only one listener is kept, and each call replaces the one before.
     */
    fun setOnActionListener(actionListener: (Int) -> Unit) {
        this.actionListener = actionListener
    }
}
