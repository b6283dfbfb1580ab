package com.cydanix.msg.msg_api.conversation

import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

/**
 * Hides the "agree playmate" bar once the playmate state query reports true.
 */
internal class ShowAgreePlaymateCallback(private val binding: MsgFragmentConversationBinding) : (Boolean) -> Unit {
    /**
     * Only ever hides the bar. A false result leaves its visibility unchanged.
     */
    override fun invoke(b: Boolean) {
        if (b) {
            ViewUtils.hide(binding.llAgreePlaymate)
        }
    }
}
