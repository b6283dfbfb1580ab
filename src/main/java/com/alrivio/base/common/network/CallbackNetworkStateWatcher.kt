/*
 * Keeps the cached network type current by registering a ConnectivityManager callback whose events
 * clear the cache, so the next query resolves the type again. startWatch must run for this
 * invalidation to happen, and stopWatch removes the same callback instance. Neither method reports
 * failure to the caller; a missing manager or a thrown exception is only logged.
 */
package com.alrivio.base.common.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import app.common.LogManager

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
// Connectivity 状态回调
class CallbackNetworkStateWatcher : CachedNetworkStateWatcher {

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    constructor(context: Context) : super(context)

    /**
     * Each of the three events resets the cached type to null rather than computing it, which
     * leaves resolution to the next query.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            cachedNetworkType.getAndSet(null)
            LogManager.getCommonLogger().debug(TAG, "CallbackNetworkStatWatcher onAvailable ")
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            cachedNetworkType.getAndSet(null)
            LogManager.getCommonLogger().debug(
                TAG,
                "CallbackNetworkStatWatcher onCapabilitiesChanged"
            )
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            cachedNetworkType.getAndSet(null)
            LogManager.getCommonLogger().debug(TAG, "CallbackNetworkStatWatcher onLost")
        }

    }

    override fun startWatch() {
        var success = false
        success = try {
            getConnectivityManager(appContext)?.let {
                // The request is built with the builder's defaults, so the callback is not
                // narrowed to any transport.
                it.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                true
            } ?: false
        } catch (ignore: Exception) {
            false
        }
        LogManager.getCommonLogger().info(TAG, "CallbackNetworkStatWatcher startWatch " + (if(success) "success" else "failure"))
    }

    override fun stopWatch() {
        var success: Boolean
        success = try {
            getConnectivityManager(appContext)?.let {
                // Unregistering a callback that was never registered throws; that exception lands
                // in the catch and is logged as a failure.
                it.unregisterNetworkCallback(networkCallback)
                true
            } ?: false
        } catch (ignore: java.lang.Exception) {
            false
        }
        LogManager.getCommonLogger().info(TAG,"CallbackNetworkStatWatcher stopWatch " + (if(success) "success" else "failure"))
    }

}
