package com.cydanix.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager

class RegionPartitionSubscribeBlock() {

    /**
     * Suspends for as long as the raw message stream keeps running.
     */
    public suspend operator fun invoke() {
        val type = RegionPartitionTypeToken().type
        val lock = WssMessageManager.getLock("USER_SELECT_PATRTITON_POPUP")
        // 按消息类型订阅原始数据流
        val baseFlow = WssMessageManager.subscribeRawData(
            "USER_SELECT_PATRTITON_POPUP"
        )
        // flowOn applies only upstream: subscription and parsing use Dispatchers.Default, while
        // RegionPartitionCollector runs in the caller's context.
        RegionPartitionFlow(baseFlow, type, "USER_SELECT_PATRTITON_POPUP", lock)
            .flowOn(Dispatchers.Default)
            .collect(
                RegionPartitionCollector
            )
    }
}
