/*
 * Turns each raw socket message into a parsed room-experience bean and passes it downstream. The
 * bean is cached in the message's unboxingDataMap under the type key, so collectors sharing the
 * lock and message parse its JSON at most once per type.
 */
package com.cydanix.dranolor.dranolor_api.boss

import android.util.Log
import com.alrivio.core.common.data.live.RoomExpMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class RoomExpMsgCollector<T>(
	private val collector: FlowCollector<RoomExpMsgBean?>,
	private val type: Type, private val msgType: String,
	private val lock: Any
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		val it = value as WssMessage
		// 解析
		var retBean: RoomExpMsgBean? = it.unboxingDataMap?.get(type) as RoomExpMsgBean?
		if (null != retBean) {
			if (WssMessageManager.isDebugEnabled()) {
				// 命中缓存-1
				"subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
			}
		} else {
			// The map is checked again under the lock so that two collectors which both missed the
			// cache do not both parse.
			synchronized(lock) {
				retBean = it.unboxingDataMap?.get(type) as RoomExpMsgBean?
				if (null != retBean) {
					// 命中缓存-2
					if (WssMessageManager.isDebugEnabled()) {
						"subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
					}
				} else {
					if (WssMessageManager.isDebugEnabled()) {
						Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
					}
					retBean = JsonUtils.fromJson(it.json, type)
					// A copy gets the new entry and replaces the map; a null parse adds nothing,
					// and null is still emitted.
					val updatedMap = (it.unboxingDataMap ?: emptyMap()).toMutableMap().apply {
						if (null != retBean) {
							this[type] = retBean!!
						}
					}
					it.unboxingDataMap = updatedMap
					if (WssMessageManager.isDebugEnabled()) {
						Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${it.unboxingDataMap?.keys?.joinToString()}")
					}
				}
			}
		}
		collector.emit(retBean)
	}

}
