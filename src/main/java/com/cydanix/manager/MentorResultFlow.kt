/*
 * Wraps a raw WssMessage flow as a flow of parsed mentor results. Every collect call builds a new
 * caching collector around the downstream collector and collects the raw flow with it.
 */
package com.cydanix.manager

import com.velneto.expert.bean.MentorApprenticeResultMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class MentorResultFlow(
        private val flow: Flow<WssMessage>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any,
) : Flow<MentorApprenticeResultMsg?> {
    override suspend fun collect(collector: FlowCollector<MentorApprenticeResultMsg?>) {
        flow.collect(MentorResultCachingCollector<MentorApprenticeResultMsg?>(collector, type, msgType, lock))
    }
}
