/*
 * Renders the outgoing version of the double-audio invitation card. It draws the current member's
 * avatar and the same SVGA effects as the left card, and then shows the open or the closed layout.
 * It offers no join action, and its only visibility rule beyond that is the lock icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.util5.dp2px
import app.util5.dpToPx
import com.cydanix.show
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHeartMatchRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.MemberStateExtModel

internal class BothAudioHolderRight(var view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderHeartMatchRightBinding? = MsgItemHolderHeartMatchRightBinding.bind(itemView)
    /** 右侧双人对讲布局绑定数据 */
    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?, stateExt: MemberStateExtModel?) {
        binding?.tvTitle?.text = LocaleManager.getString2(StringResIds.bothAudioCardTitle).toString()
        binding?.tvLabel?.show()

        val content = msg?.intimateRoomChatCardMsg
        // On this right side the avatar comes from the conversation's self member, not from the
        // other user.
        val target = conversation?.selfMember()
        val svgPath = GiftResourceUtil.getSvgaPath(view.context, stateExt?.avatar_frame?.svga_name)
        binding?.avatarView?.setPadding(0.dp2px(),0.dp2px())
        binding?.avatarView?.setMargin(9.dpToPx(), 0)
        binding?.avatarView?.showAvatarWithPath(target?.avatar, svgPath)
        binding?.svgaIcon?.setmLoops(-1)
        binding?.svgaIcon?.showEffect("msg_invite_love_icon.svga", null)
        binding?.svgaFlying?.setmLoops(-1)
        binding?.svgaFlying?.showEffect("msg_invite_love_flying.svga", null)

        // The join button is hidden on every bind, so the sender's own card has no click path.
        binding?.btnJoin?.visibility = View.GONE
        // Closed cards return before the lock mark is evaluated, and no click listener is set
        // here.
        if (content?.is_close == true) {
            binding?.layoutOpen?.visibility = View.GONE
            binding?.layoutClosed?.visibility = View.VISIBLE
            return
        }
        binding?.layoutOpen?.visibility = View.VISIBLE
        binding?.layoutClosed?.visibility = View.GONE

        showLockMark(msg)
    }

    private fun showLockMark(msg: MsgBeanImpl?) {
        // Only a lock value of 2 shows the icon; any other value, and a null msg, hide it.
        if (msg?.lock == 2) binding?.ivLock?.visibility = View.VISIBLE else binding?.ivLock?.visibility = View.GONE
    }
}
