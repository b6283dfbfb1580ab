package com.cydanix.msg.msg_api.conversation

import app.agent.SilverTransferApi

/**
 * 协程处理：requestToken - requests the given amount from the conversation's target user
 */
internal class RequestTokenCoroutine(private val fragment: ConversationFragment) {
    /**
     * Does nothing without a conversation user id. Failures are not caught here and reach the
     * caller.
     */
    suspend fun invokeWithAmount(amount: Long) {
        val targetMemberId = fragment.conversation?.user?.id ?: return
        SilverTransferApi.api.createSilverTransfer(targetMemberId, amount)
    }
}
