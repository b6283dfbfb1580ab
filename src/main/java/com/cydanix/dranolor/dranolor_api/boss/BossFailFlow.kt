/*
 * Collecting this flow runs each upstream socket message through BossFailMsgCollector, emitting
 * the parsed boss-failure bean, or null, for every message.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.velneto.bean.RoomBossAttackMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class BossFailFlow(
	private val flow: Flow<WssMessage>, private val type: Type,
	private val msgType: String, private val lock: Any
) : Flow<RoomBossAttackMsgBean?> {

	override suspend fun collect(collector: FlowCollector<RoomBossAttackMsgBean?>) {
		flow.collect(BossFailMsgCollector(collector, type, msgType, lock))
	}
}
