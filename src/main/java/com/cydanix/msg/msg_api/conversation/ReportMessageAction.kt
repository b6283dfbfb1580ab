package com.cydanix.msg.msg_api.conversation

import app.msg.event.MsgIdEvent

/**
 * handles the "report" action: reports the conversation's target user through the repository,
 * then marks the message's risk hint disabled locally via ClearRiskHintCallback.
 */
internal class ReportMessageAction(private val fragment: ConversationFragment, private val msgId: MsgIdEvent) : () -> Unit {
    override fun invoke() {
        // A missing user id or member_id is sent as an empty string. The callback gets the
        // reported message's id.
        fragment.repository.requestRiskHintStatus(fragment.conversation?.user?.id ?: "", fragment.conversation?.user?.member_id?.toString() ?: "", ClearRiskHintCallback(msgId, fragment))
    }
}
