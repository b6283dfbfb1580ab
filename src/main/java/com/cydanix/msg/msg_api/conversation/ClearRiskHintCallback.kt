package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.util5.JsonUtils
import app.msg.event.MsgIdEvent

/**
 * Once the report succeeded, removes the risk hint of the reported message and disables it
 * on the displayed message.
 */
internal class ClearRiskHintCallback(private val msgId: MsgIdEvent, private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        // A false result leaves both the repository and the list untouched.
        if (b == true) {
            fragment.repository.disableRiskHint(msgId.msgId)
            for (it in fragment.msgList) {
                // Every msgList entry must be a MsgBeanImpl, or this cast throws.
                if ((it as MsgBeanImpl).msgId == msgId.msgId) {
                    // riskHint parses the content on each read: change one copy and write it back.
                    it.riskHint?.let { hint ->
                        hint.enable = false
                        it.setRiskHint(JsonUtils.toJson(hint))
                    }
                }
            }

            // Refreshes the whole list even when no message matched the id.
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
