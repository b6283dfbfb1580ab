/*
 * Turns connectivity broadcasts into NetStateCallback calls. An available active network gives
 * onConnect, followed by onReconnect when the previous broadcast was a disconnect; any other
 * result gives onDisconnect. The only state kept between broadcasts is the wasConnected flag.
 */
package com.cydanix.dranolor.dranolor_api.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.log2.LogFacade

class NetworkConnectChangedReceiver(private val stateCallback: NetStateCallback? = null) : BroadcastReceiver() {

    private val logTag = "NetworkConnectChangedRe"
    // Set to true on disconnect, so that the next connect is reported as a reconnect
    private var wasConnected : Boolean? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a missing service leaves networkInfo null, which is handled as a
        // disconnect.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo

        if (networkInfo != null && networkInfo.isAvailable) {
            LogFacade.info(logTag,"onReceive :: onConnect")
            stateCallback?.onConnect()
            // The flag starts null, so the first available broadcast counts only as a connect,
            // never as a reconnect.
            if (wasConnected == true) {
                LogFacade.info(logTag,"onReceive :: onReconnect")
                stateCallback?.onReconnect()
            }

            // Clearing the flag stops further connect broadcasts from repeating onReconnect.
            wasConnected = false
        } else {
            wasConnected = true
            LogFacade.info(logTag,"onReceive :: onDisconnect")
            stateCallback?.onDisconnect()
        }
    }

    interface NetStateCallback {
        fun onDisconnect()
        fun onConnect()
        fun onReconnect()
    }
}
