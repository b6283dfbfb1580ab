/*
 * On a click handled through NoDoubleClickListener, queries the target member's playmate state;
 * ShowAgreePlaymateCallback hides the agree-playmate bar when the state is true.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.relation.MemberRelationManager

internal class TargetMemberClickListener(private val fragment: ConversationFragment, private val binding: MsgFragmentConversationBinding) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        MemberRelationManager.queryPlaymateState(fragment.targetMember, ShowAgreePlaymateCallback(binding))
    }
}
