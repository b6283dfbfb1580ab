package com.cydanix.manager

import Ps.f0_2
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
        // flowOn applies only upstream: subscription and parsing use f0_2.a(), while
        // RegionPartitionCollector runs in the caller's context.
        RegionPartitionFlow(baseFlow, type, "USER_SELECT_PATRTITON_POPUP", lock)
            .flowOn(f0_2.a())
            .collect(
                RegionPartitionCollector
            )
    }
}
