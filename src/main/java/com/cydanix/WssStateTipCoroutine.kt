/*
 * Mirrors WssClient.defaultStateFlow into this TextView, rewriting the text with service,
 * connection, message and time fields on every emitted state until collection ends.
 */
package com.cydanix

import android.widget.TextView
import wss.WssClient

suspend fun TextView.wssStateTipCoroutine() {
    WssClient.defaultStateFlow.collect {
        setText(
            """
                    服务是否开启：${it.isServiceCreated},
                    连接状态：${it.getConnectStateLabel()}
                    message:${it.message}
                    更新时间：${it.timeText}
                """.trimIndent()
        )
    }
}
