/*
 * Adapts a raw WssMessage flow into a flow of parsed guide beans. Each collect call wraps the
 * downstream collector in a new caching collector and collects the raw flow through it, so parsing
 * happens only as messages arrive.
 */
package com.cydanix.manager

import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class LuckyLottoGuideFlow(
        private val flow: Flow<WssMessage>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any,
) : Flow<LuckyLottoActivityGuideBean?> {
    override suspend fun collect(collector: FlowCollector<LuckyLottoActivityGuideBean?>) {
        flow.collect(LuckyLottoGuideCachingCollector<LuckyLottoActivityGuideBean?>(collector, type, msgType, lock))
    }
}
