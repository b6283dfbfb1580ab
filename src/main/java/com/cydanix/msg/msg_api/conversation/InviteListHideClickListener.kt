/*
 * Hides the game invite list view when its hide button is clicked; it holds only the binding, not
 * the fragment.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

/** inviteList 隐藏按钮点击监听：隐藏邀请列表 */
class InviteListHideClickListener(private val binding: MsgFragmentConversationBinding) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        binding.gameInviteListView.hidden()
    }
}
