/*
 * Subscribes to "RiskRefundPop" raw messages, parses them on the IO dispatcher and shows a risk
 * dialog for each result, suspending while the upstream keeps emitting.
 */
package com.cydanix.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager

/**
 * 订阅风控退款弹窗消息
 */
suspend fun subscribeRiskRefundPop() {
    val msgType = "RiskRefundPop"

    val type = RiskRefundTypeToken().type

    val lock = WssMessageManager.getLock(msgType)

    // 获取原始数据流
    val upstream = WssMessageManager.subscribeRawData(msgType)

    val rawFlow = RiskRefundFlow(
        upstream = upstream,
        type = type,
        msgType = msgType,
        lock = lock,
    )

    // The upstream subscription and the parsing run on IO, while showRiskDialog is called in the
    // caller's context.
    val flow = rawFlow.flowOn(Dispatchers.IO)
    flow.collect { data ->
        RiskDialogCollector.showRiskDialog(data)
    }

}
