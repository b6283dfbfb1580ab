/*
 * Records when the conversation's ask button unlocks, shows its countdown and reports whether a
 * result arrived.
 */
package com.cydanix.msg.msg_api.conversation

import chat.agent.AgentOrderManager
import com.velneto.ca.bean.CaAskBean
import app.date.TimeUtils

class CaAskResultAction(private val fragment: ConversationFragment) : (CaAskBean?) -> Unit {
    override fun invoke(bean: CaAskBean?) {
        // A null bean makes the target time the current time.
        val t = TimeUtils.currentTimeMillis() + (bean?.time_interval ?: 0L) * 1000 // 间隔以秒为单位，乘1000转毫秒
        AgentOrderManager.orderCache.put(fragment.conversation?.id ?: "", t)
        fragment.binding?.inputView?.showCaAskBtnCountDown(t)
        fragment.sensorCaAsk(bean != null)
    }
}
