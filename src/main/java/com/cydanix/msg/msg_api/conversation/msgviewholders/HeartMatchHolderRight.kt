/*
 * Shows an outgoing heart-match message. bind draws the conversation's own member avatar inside a
 * frame animation looked up from the member state extension, then starts two SVGA effects and
 * hides an extra view. It sets the lock icon last, from the message. The binding is created once
 * per holder and reused on every bind.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.gift8.GiftResourceUtil
import app.util5.dpToPx
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHeartMatchRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.MemberStateExtModel

class HeartMatchHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView = view
    var binding: MsgItemHolderHeartMatchRightBinding? = MsgItemHolderHeartMatchRightBinding.bind(itemView)

    /**
     * 根据 lock 状态显示或隐藏锁图标
     */
    private fun updateLockState(msg: MsgBeanImpl?) {
        // Only a lock value of exactly 2 shows the icon. Any other value, or a null message, hides
        // it with GONE so it takes no space.
        val isShow = msg?.lock == 2
        if (isShow) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    fun bind(msg: MsgBeanImpl?, conversation: ConversationBean?, stateExt: MemberStateExtModel?) {
        val intimateRoomChatCardMsg = msg?.intimateRoomChatCardMsg
        val selfMember = conversation?.selfMember()
        val path = GiftResourceUtil.getSvgaPath(rootView.context, stateExt?.avatar_frame?.svga_name)
        binding?.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
        binding?.avatarView?.setMargin(9.dpToPx(), 0)
        binding?.avatarView?.showAvatarWithPath(selfMember?.avatar, path)
        binding?.svgaLoveIcon?.setmLoops(-1)
        binding?.svgaLoveIcon?.showEffect("msg_invite_love_icon.svga", null)
        binding?.svgaLoveFlying?.setmLoops(-1)
        binding?.svgaLoveFlying?.showEffect("msg_invite_love_flying.svga", null)
        binding?.hiddenView?.visibility = View.GONE
        updateLockState(msg)
    }
}
