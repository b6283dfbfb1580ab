/*
 * Wraps the raw socket flow for apprentice-result messages so that every subscriber is fed through
 * a MentorApprenticeResultFlowCollector, which reparses mistyped payloads before passing on the
 * plain message.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.velneto.expert.bean.MentorApprenticeResultMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MentorApprenticeResultFlow(
    val upstream: Flow<WssMessageBean<MentorApprenticeResultMsg>>,
    val type: Type,
    val lock: Any) : Flow<MentorApprenticeResultMsg?>{

    override suspend fun collect(collector: FlowCollector<MentorApprenticeResultMsg?>) {
        upstream.collect(MentorApprenticeResultFlowCollector(collector, type, lock))
    }
}
