/*
 * On success the chat gift controller shows the sent gift; on failure navigation pops back to the
 * root.
 */
package com.cydanix.msg.msg_api.conversation

import com.alrivio.core.common.data.gift.GiftSend
import app.navigation2.NavigationManager

/** 送礼面板结果回调 */
class GiftSendResultAction(private val fragment: ConversationFragment) : (Boolean, GiftSend?) -> Unit {
    override fun invoke(result: Boolean, target: GiftSend?) {
        if (result) {
            fragment.mChatGiftController?.showGift(target)
        } else {
            NavigationManager.popToRoot()
        }
    }
}
