/*
 * Invoked with the amount chosen in the transfer dialog; the message goes to the conversation's
 * user with its type and id.
 */
package com.cydanix.msg.msg_api.conversation

import app.locale2.LocaleManager
import app.msgapi.StringResIds

// 转赠提交回调：以转赠金额生成文本消息并发送
class GiftTokenTransferAction(private val fragment: ConversationFragment) : (Long) -> Unit {
    override fun invoke(result: Long) {
        // For example, 500 is inserted as "500" into the localized template.
        val sendMsgContent = LocaleManager.getFormattedString(StringResIds.giftTokenTransferContent, result.toString())
        val sendMSg = fragment.conversationPresenter
        // With no presenter, nothing is sent.
        if (sendMSg != null) {
            sendMSg.sendMessageText(
                fragment.conversation?.user_id,
                sendMsgContent,
                fragment.conversation?.conversation_type,
                conversationId = fragment.conversationId
            )
        }
    }
}
