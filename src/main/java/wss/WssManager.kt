package wss

import app.wss.EventCallback
import com.alrivio.core.wss.bean.WssC2SGameMessage
import com.alrivio.core.wss.bean.WssResponseMessage
import com.cydanix.dranolor.dranolor_api.ttgame.WssConnectionListener
import okhttp3.Response

/**
 * The socket as a game uses it: sends game messages through WssClient and listens to its frames
 * and connection state. WssClient keeps one connection listener for observers, so the last
 * addListeners call wins and removeListeners clears it.
 */
object WssManager {

    fun send(message: WssC2SGameMessage?) {
        WssClient.sendC2SGameMessage(message)
    }

    fun addListeners(listener: EventCallback<WssResponseMessage>, connectionListener: WssConnectionListener?) {
        WssClient.addObserver(listener, connectionListener?.let { ConnectionAdapter(it) })
    }

    fun removeListeners(listener: EventCallback<WssResponseMessage>) {
        WssClient.removeObserver(listener)
    }

    /** Hands WssService's connection events on under the game listener's names. */
    private class ConnectionAdapter(private val listener: WssConnectionListener) : ConnectListener {
        override fun onReconnecting(count: Int) = listener.onRetry(count)

        override fun onClosed(code: Int, reason: String) = listener.onDisconnect(code, reason)

        override fun onOpen() = listener.onConnect()

        override fun onFailure(response: Response?, t: Throwable) = listener.onFailure(response, t)
    }
}
