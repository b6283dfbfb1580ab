/*
 * Exposes the apprentice-send socket flow as a flow of typed messages. Each collect call starts
 * one upstream collection through a new MentorApprenticeSendFlowCollector bound to that
 * subscriber.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.velneto.expert.bean.MentorApprenticeSendMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MentorApprenticeSendFlow(
    val upstream: Flow<WssMessageBean<MentorApprenticeSendMsg>>,
    val type: Type,
    val lock: Any) : Flow<MentorApprenticeSendMsg?>{

    override suspend fun collect(collector: FlowCollector<MentorApprenticeSendMsg?>) {
        upstream.collect(MentorApprenticeSendFlowCollector(collector, type, lock))
    }
}
