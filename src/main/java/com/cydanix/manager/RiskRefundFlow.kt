/*
 * A cold Flow that turns raw WssMessage values into RiskRefundPopMsgBean values, or null ones, on
 * every collection.
 */
package com.cydanix.manager

import com.cydanix.feature.common.bean.bean.risk.RiskRefundPopMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class RiskRefundFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<RiskRefundPopMsgBean?> {

    /**
     * Every collection creates a fresh RiskRefundCollector around the caller's collector, so only
     * the lock and the per-message maps are shared.
     */
    override suspend fun collect(collector: FlowCollector<RiskRefundPopMsgBean?>) {
        upstream.collect(
            RiskRefundCollector(
                downstream = collector,
                type = type,
                msgType = msgType,
                lock = lock,
            )
        )
    }
}
