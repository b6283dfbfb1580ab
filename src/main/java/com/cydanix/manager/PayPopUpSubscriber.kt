/*
 * Subscribes to "PayPopUp" raw messages, parses them on the IO dispatcher and shows a recharge
 * dialog for each result, suspending for as long as the upstream emits.
 */
package com.cydanix.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager

/**
 * 订阅充值弹窗消息
 */
suspend fun subscribePayPopUp() {
    val msgType = "PayPopUp"

    val type = PayPopUpTypeToken().type

    val lock = WssMessageManager.getLock(msgType)

    // 获取原始数据流
    val upstream = WssMessageManager.subscribeRawData(msgType)

    val rawFlow = PayPopUpFlow(
        upstream = upstream,
        type = type,
        msgType = msgType,
        lock = lock,
    )

    // flowOn moves the upstream subscription and the parsing onto IO, while the collect lambda
    // stays in the caller's context.
    val flow = rawFlow.flowOn(Dispatchers.IO)
    flow.collect { data ->
        CoinRechargeDialogShower.showRechargeDialog(data)
    }

}
