/*
 * Suspend step that fetches the silver transfer quota for the user and, if it is usable, opens
 * GiftTokenDialog with the target's name, avatar and available amount, using
 * GiftTokenTransferAction for the submit.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.conversation.dialog.GiftTokenDialog
import com.alrivio.core.common.api.handleError
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.agent.SilverTransferApi
import app.common2.ToastUtils

/** 打开"银券转赠"弹窗：先查额度，再展示目标信息 + 可用额度 */
class InitGiftTokensJob(private val userId: String, private val fragment: ConversationFragment) {
    suspend fun execute() {
        try {
            val quota = SilverTransferApi.api.getSilverTransferQuota(userId)
            // An unavailable quota logs, shows a toast and returns before any dialog is built.
            if (fragment.isQuotaUnavailable(quota)) {
                fragment.ttLog("initGiftTokens: quota unavailable")
                ToastUtils.showResToast(StringResIds.giftTokenQuotaUnavailable)
                return
            }
            val dialog = GiftTokenDialog()
            dialog.bindData(
                fragment.targetMember?.nickname,
                fragment.targetMember?.getRealAvatar(),
                quota?.availableAmount,
                null,
                GiftTokenTransferAction(fragment)
            )
            dialog.show(fragment.childFragmentManager, "gift_token_dialog")
        } catch (t: Throwable) {
            t.handleError()
        }
    }
}
