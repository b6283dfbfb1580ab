/*
 * A cold Flow that turns raw WssMessage values into CoinRechargeBean values, or null ones, each
 * time it is collected.
 */
package com.cydanix.manager

import com.cydanix.feature.common.bean.bean.fr.CoinRechargeBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class PayPopUpFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<CoinRechargeBean?> {

    /**
     * Each collection wraps the caller's collector in a new PayPopUpCollector, so only the lock
     * and the per-message maps are shared.
     */
    override suspend fun collect(collector: FlowCollector<CoinRechargeBean?>) {
        upstream.collect(
            PayPopUpCollector(
                downstream = collector,
                type = type,
                msgType = msgType,
                lock = lock,
            )
        )
    }
}
