/*
 * Click handler that removes the message sender's entry from the refuse-add-playmate task when the
 * sender has an id. It then has the adapter add the sender of the second bean as a member.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import relation.playmate.RefuseAddPlaymateTask

internal class SenderClickHandler(
    private val messageBean: PublicLiveChatMsgBean,
    private val adapter: ChatListAdapter,
    private val bean: PublicLiveChatMsgBean
) : Function1<View, Unit> {
    override fun invoke(item: View) {
        messageBean.sender?.id?.let { senderId ->
            RefuseAddPlaymateTask.instance.removeEntry(senderId)
        }
        adapter.addDranoLorMember(bean.sender)
    }
}
