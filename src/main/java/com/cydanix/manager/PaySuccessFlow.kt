/*
 * Turns a stream of raw socket messages into a stream of ProductInfo2 by wrapping each downstream
 * collector in PaySuccessCacheCollector, which does the parsing and caching; nothing is parsed
 * until collect is called.
 */
package com.cydanix.manager

import config.ProductInfo2
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class PaySuccessFlow(
    private val flow: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<ProductInfo2?> {

    override suspend fun collect(collector: FlowCollector<ProductInfo2?>) {
        flow.collect(PaySuccessCacheCollector(
            collector = collector,
            type = type,
            msgType = msgType,
            lock = lock
        ))
    }

}
