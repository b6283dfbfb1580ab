/*
 * Confirms a silver transfer with the server, then sets its local status to 1. Each step has its
 * own try, so a failed confirm returns before the local update, and a failed local update is only
 * reported. Without a conversation user it returns silently.
 */
package com.cydanix.msg.msg_api.conversation

import com.alrivio.core.common.api.handleError
import app.agent.SilverTransferApi

/**
 * 协程处理：silverTransferConfirm - confirms a silver transfer and updates its local status
 */
internal class SilverTransferConfirmCoroutine(private val fragment: ConversationFragment, private val token: String, private val transferId: String) {
    suspend fun confirm() {
        try {
            val targetMemberId = fragment.conversation?.user?.id ?: return
            SilverTransferApi.api.confirmSilverTransfer(token, targetMemberId, transferId)
        } catch (e: Throwable) {
            e.handleError()
            return
        }
        // 更新本地转账状态
        try {
            fragment.updateLocalSilverTransferStatus(transferId, 1)
        } catch (e: Throwable) {
            e.handleError()
        }
    }
}
