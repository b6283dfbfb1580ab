package com.cydanix.manager

import kotlinx.coroutines.Dispatchers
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
        // flowOn applies only upstream: subscription and parsing use Dispatchers.Default, while the
        // collector runs in the caller's context.
        PaySuccessFlow(baseFlow, type, "PAY_SUCCESS_NOTIFY", lock)
            .flowOn(Dispatchers.Default)
            .collect(
                PaySuccessCollector
            )
    }

}
