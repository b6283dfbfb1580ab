/*
 * Adapts the can-invite socket flow into a flow of MentorCanInviteMsg?. Collecting it collects
 * upstream once and routes each bean through MentorCanInviteFlowCollector with the given type and
 * lock.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.velneto.expert.bean.MentorCanInviteMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MentorCanInviteFlow(
    val upstream: Flow<WssMessageBean<MentorCanInviteMsg>>,
    val type: Type,
    val lock: Any) : Flow<MentorCanInviteMsg?>{

    override suspend fun collect(collector: FlowCollector<MentorCanInviteMsg?>) {
        upstream.collect(MentorCanInviteFlowCollector(collector, type, lock))
    }
}
