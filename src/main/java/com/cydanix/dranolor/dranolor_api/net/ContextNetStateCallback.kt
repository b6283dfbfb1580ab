/*
 * Restarts the WebSocket client when the network comes back, using a weakly held context so this
 * callback does not keep it alive.
 */
package com.cydanix.dranolor.dranolor_api.net

import android.content.Context
import app.log2.LogFacade
import wss.WssClient
import java.lang.ref.WeakReference

class ContextNetStateCallback(context: Context) : NetworkConnectChangedReceiver.NetStateCallback {

    /**
     * If the context has been collected, get() returns null and onReconnect does nothing.
     */
    private var contextRef: WeakReference<Context>? = WeakReference(context)

    override fun onDisconnect() {
    }

    override fun onConnect() {
    }

    override fun onReconnect() {
        LogFacade.info("NetworkStateCallback","onReconnect :: ${WssClient.mWssState}")
        contextRef?.get()?.let { context ->
            if (!WssClient.isConnected) {
                // The socket is recreated only when WssClient reports it is not connected, so a
                // reconnect broadcast never replaces a working connection.
                WssClient.recreateSocket(context)
            }
        }
    }
}
