package com.cydanix.manager

import Ps.f0_2
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager

class PaySuccessSubscribeBlock() {

    /**
     * Suspends for as long as the raw message stream keeps running.
     */
    public suspend operator fun invoke() {
        val type = PaySuccessTypeToken().type
        val lock = WssMessageManager.getLock("PAY_SUCCESS_NOTIFY")
        // 按消息类型订阅原始数据流
        val baseFlow = WssMessageManager.subscribeRawData(
            "PAY_SUCCESS_NOTIFY"
        )
        // flowOn applies only upstream: subscription and parsing use f0_2.a(), while the collector
        // runs in the caller's context.
        PaySuccessFlow(baseFlow, type, "PAY_SUCCESS_NOTIFY", lock)
            .flowOn(f0_2.a())
            .collect(
                PaySuccessCollector
            )
    }

}
