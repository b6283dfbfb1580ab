/*
 * Shows an invite card sent by the local user: the logo with 8dp rounded corners, the title and
 * the content text, with no join action. A null message leaves the texts null.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.image2.ImageLoader
import app.util5.dpToPx
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEnterRoomRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class InitEnterRoomCardViewHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderEnterRoomRightBinding? = MsgItemHolderEnterRoomRightBinding.bind(itemView)

    fun bindCard(msg: MsgBeanImpl?) {
        val cardmsg = msg?.intimateRoomChatCardMsg
        ImageLoader.loadUrlWithDefaults(
            binding?.ivLogo,
            cardmsg?.logo,
            isCircle = false, corner = dpToPx(8)
        )
        binding?.tvContent?.text = cardmsg?.content
        binding?.tvTitle?.text = cardmsg?.title_theme
    }
}
