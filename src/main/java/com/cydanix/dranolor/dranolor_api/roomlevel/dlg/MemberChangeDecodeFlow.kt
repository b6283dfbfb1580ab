package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

/**
 * 将 WssMessage 消息流转换为 DranoLorRoomMsg 流，用于成员变更订阅。
 *
 * @param type 解析目标类型，同时作为缓存的 key。
 * @param msgType 原始消息类型标识，用于日志调试。
 * @param lock 用于同步缓存访问的锁对象，避免并发问题。
 */
internal class MemberChangeDecodeFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {
    /**
     * Each collect wraps the collector. The cache lives on each WssMessage, so collectors using
     * the same type and lock decode a message once.
     */
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        upstream
            .collect(MemberChangeDecodeCollector(collector, type, msgType, lock))
    }
}
