/*
 * Adapts a flow of websocket messages into a flow of dice-change messages. Each collect call wraps
 * the downstream collector in a MonopolyDiceChangeMsgCollector that shares this flow's type,
 * msgType and lock, so parsing happens as messages arrive.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.velneto.monopoly.bean.MonopolyDiceChangeMsg
import app.websocket.WssMessage
import java.lang.reflect.Type

class MonopolyDiceChangeMsgFlow(
    private val flow: Flow<WssMessage>,
    private val type:Type,
    private val msgType:String,
    private val lock: Any
): Flow<MonopolyDiceChangeMsg> {

    override suspend fun collect(collector: FlowCollector<MonopolyDiceChangeMsg>) {

        flow.collect(MonopolyDiceChangeMsgCollector<MonopolyDiceChangeMsg>(collector, type, msgType, lock))

    }


}
