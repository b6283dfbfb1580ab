/*
 * Wraps a websocket message flow so that collecting it yields MonopolyEndMsg values. Each
 * collection builds its own MonopolyEndMsgCollector, passing along this flow's type, msgType and
 * shared lock.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.velneto.monopoly.bean.MonopolyEndMsg
import app.websocket.WssMessage
import java.lang.reflect.Type

class MonopolyEndMsgFlow(
    private val flow: Flow<WssMessage>,
    private val type:Type,
    private val msgType:String,
    private val lock: Any
): Flow<MonopolyEndMsg> {

    override suspend fun collect(collector: FlowCollector<MonopolyEndMsg>) {

        flow.collect(MonopolyEndMsgCollector<MonopolyEndMsg>(collector, type, msgType, lock))

    }


}
