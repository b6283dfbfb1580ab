/*
 * Wraps text content in a text-type chat message for the fragment's room and hands it to the
 * presenter to send.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

internal class SendTextMessageAction(
    private val fragment: PublicLiveFragment
) : (String?) -> Unit {
    override fun invoke(content: String?) {
        // Without a presenter, the message is dropped silently.
        val presenter = fragment.mDranoLorPresenter ?: return
        val bean = PublicLiveChatMsgBean().apply {
            // A null or non-numeric roomId such as "abc" gives a null room_id, while "1024"
            // becomes 1024.
            room_id = fragment.roomId?.toIntOrNull()
            meta_type = "text"
            meta = Meta().apply {
                this.content = content
            }
        }
        presenter.sendChatMessage(bean)
    }
}
