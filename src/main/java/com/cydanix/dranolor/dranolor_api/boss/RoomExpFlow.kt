/*
 * Collecting this flow runs each upstream socket message through RoomExpMsgCollector, emitting the
 * parsed room-experience bean, or null, for every message.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.alrivio.core.common.data.live.RoomExpMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class RoomExpFlow(
	private val flow: Flow<WssMessage>, private val type: Type,
	private val msgType: String, private val lock: Any
) : Flow<RoomExpMsgBean?> {

	override suspend fun collect(collector: FlowCollector<RoomExpMsgBean?>) {
		flow.collect(RoomExpMsgCollector(collector, type, msgType, lock))
	}
}
