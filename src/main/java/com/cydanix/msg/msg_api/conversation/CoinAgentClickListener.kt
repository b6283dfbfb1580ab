/*
 * Clicking the coin top-up button checks the conversation's user with AgentOrderManager; without a
 * user_id nothing happens.
 */
package com.cydanix.msg.msg_api.conversation

import chat.agent.AgentOrderManager
import android.view.View
import com.alrivio.core.common.listeners.NoDoubleClickListener

/** 金币代充按钮点击 */
class CoinAgentClickListener(private val fragment: ConversationFragment) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        AgentOrderManager.checkTarget(fragment.conversation?.user_id ?: return, CoinAgentResultAction(fragment))
    }
}
