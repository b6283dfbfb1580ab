package wss

import okhttp3.Response

/**
 * Connection lifecycle callbacks, supplied via initialize or addObserver.
 */
interface ConnectListener {

    /**
     * WSS 重连中
     * @param count 重连次数
     */
    fun onReconnecting(count: Int)

    /**
     * WSS 连接断开
     */
    fun onClosed(code: Int, reason: String)

    /**
     * WSS 连接成功
     */
    fun onOpen()

    /**
     *WSS 连接 失败
     */
    fun onFailure(response: Response?, t: Throwable)
}
