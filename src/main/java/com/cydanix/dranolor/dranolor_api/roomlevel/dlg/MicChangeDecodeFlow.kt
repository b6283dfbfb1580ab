/*
 * Wraps an upstream WssMessage flow so that each collect subscribes upstream through a new
 * MicChangeDecodeCollector, which yields DranoLorRoomMsg values decoded with the given type and
 * shared lock.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

/**
 * 将 WssMessage 消息流转换为 DranoLorRoomMsg 流，用于麦位变更订阅。
 */
internal class MicChangeDecodeFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        upstream.collect(MicChangeDecodeCollector(collector, type, msgType, lock))
    }
}
