package com.cydanix.dranolor.dranolor_api.ttgame

import okhttp3.Response

/**
 * The socket's connection state as the in-room game sees it: the same four events as
 * wss.ConnectListener (open, failure, close, reconnect attempt), under the game's names.
 */
interface WssConnectionListener {
    fun onConnect()

    fun onFailure(response: Response?, t: Throwable)

    fun onDisconnect(code: Int, reason: String)

    fun onRetry(retryCount: Int)
}
