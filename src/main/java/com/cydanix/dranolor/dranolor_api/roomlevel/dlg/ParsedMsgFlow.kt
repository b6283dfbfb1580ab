/*
 * Cold flow adapter: each call to collect subscribes to the upstream websocket flow and wraps the
 * downstream collector in a ParsedMsgCollector. Subscribers that share the same type and lock then
 * reuse each other's cached parses.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type

internal class ParsedMsgFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        upstream.collect(ParsedMsgCollector(collector, type, msgType, lock))
    }
}
