/*
 * Presents a stream of WssMessage as a flow of MonopolyRewardMsgBean; each collect call runs the
 * source flow through a new RewardMsgMapper, which gets the type, msgType and shared lock for
 * decoding.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.websocket.WssMessage
import com.velneto.monopoly.bean.MonopolyRewardMsgBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RewardMsgFlow (
    private val flow: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<MonopolyRewardMsgBean?> {

    override suspend fun collect(collector: FlowCollector<MonopolyRewardMsgBean?>) {
        flow.collect(RewardMsgMapper(collector, type, msgType, lock))
    }
}
