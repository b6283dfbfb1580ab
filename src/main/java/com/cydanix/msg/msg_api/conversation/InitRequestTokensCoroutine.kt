/*
 * Fetches the silver transfer quota for s. If the fragment judges it unavailable, shows a toast;
 * otherwise opens a RequestTokenDialog with the target member's name and avatar and the quota's
 * available amount and silver coins. Confirming the dialog passes the chosen amount to
 * RequestTokenCoroutine.invokeWithAmount. Any throwable from the call or the dialog setup goes to
 * handleError.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.conversation.dialog.RequestTokenDialog
import com.alrivio.core.common.api.handleError
import locale.string
import app.agent.SilverTransferApi
import app.msgapi.StringResIds
import app.common2.showTextToast

/**
 * 协程处理：initRequestTokens - loads the silver transfer quota and shows the request token dialog
 */
internal class InitRequestTokensCoroutine(private val s: String, private val fragment: ConversationFragment) {
    suspend fun run() {
        try {
            val quota = SilverTransferApi.api.getSilverTransferQuota(s)
            if (fragment.isQuotaUnavailable(quota)) {
                fragment.ttLog("initRequestTokens: quota unavailable, toast")
                showTextToast(string(StringResIds.quotaUnavailable))
                // Returning here means no dialog is shown while the quota is unavailable.
                return
            }
            RequestTokenDialog().apply {
                // Quota is read with ?., so a null quota passes null amounts to the dialog.
                bindData(
                    targetName = fragment.targetMember?.nickname,
                    targetAvatarUrl = fragment.targetMember?.getRealAvatar(),
                    giftsAvailableToday = quota?.availableAmount,
                    targetTokens = quota?.silverCoin,
                    onConfirm = RequestTokenCoroutine(fragment)::invokeWithAmount
                )
            }.show(fragment.childFragmentManager, "request_token_dialog")
        } catch (e: Throwable) {
            e.handleError()
        }
    }
}
