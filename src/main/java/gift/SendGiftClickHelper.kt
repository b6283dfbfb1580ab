package gift

import com.alrivio.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

/** The badge tap of a send-gift row in the room chat. */
fun interface SendGiftClickCallback {
    fun onClick()
}

/**
 * Wires the taps of a send-gift row of the room chat list: a tap on the row opens the sender's
 * card through the list's listener.
 */
object SendGiftClickHelper {
    fun bind(
        position: Int,
        bean: PublicLiveChatMsgBean?,
        holder: ChatListAdapter.SendGiftHolder,
        isRichManSixRoom: Boolean,
        listener: ChatListAdapter.ChatActionListener?,
        callback: SendGiftClickCallback
    ) {
        holder.binding.root.setOnClickListener {
            listener?.onMemberClick(DranoLorMember.fromMember(bean?.giftSend?.member))
        }
    }
}
