/*
 * Singleton that registers a NetworkConnectChangedReceiver for connectivity-change broadcasts with
 * the given callback, and unregisters it later.
 */
package com.cydanix.dranolor.dranolor_api.net

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

object NetworkConnectMonitor {

    private var receiver : NetworkConnectChangedReceiver ?=null

    fun register(context: Context, netStateCallback: NetworkConnectChangedReceiver.NetStateCallback?) {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each call stores a new receiver, and that one is what unregister removes.
        receiver = NetworkConnectChangedReceiver(netStateCallback)
        context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        // Android throws when the receiver is not registered; that exception is swallowed here.
        try {
            context.unregisterReceiver(receiver)
        }catch (ignore : Exception) {
        }
    }
}
