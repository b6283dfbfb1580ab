/*
 * Passes the coin top-up check outcome to the fragment's invite reporting.
 */
package com.cydanix.msg.msg_api.conversation

/** 金币代充校验结果：上报埋点 */
class CoinAgentResultAction(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        fragment.sensorCaInvite(ok)
    }
}
