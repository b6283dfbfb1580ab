/*
 * Answers network queries without caching and asks the platform afresh on every call through the
 * application context. Type detection uses the base class resolver. Availability and Wi-Fi checks
 * read the platform directly and turn any exception into false after printing its stack trace.
 */
package com.alrivio.base.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import app.common.LogManager
import com.alrivio.base.common.utils.NetworkUtil

internal class DefaultNetworkStateWatcher :
    NetworkStateWatcher() {
    init {
        LogManager.getCommonLogger().info(TAG, "DefaultNetworkStateWatcher init")
    }

    override fun getNetworkType(context: Context?): NetworkUtil.NetworkType {
        return detectNetworkType(context)
    }

    override fun isNetworkAvailable(context: Context?): Boolean {
        var isAvailable = false
        try {
            val connMgr = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val netInfo = connMgr?.activeNetworkInfo
            // Both isConnected and a CONNECTED state are required; a null NetworkInfo, meaning no
            // active network, yields false.
            isAvailable =
                (netInfo != null && netInfo.isConnected && netInfo.state == NetworkInfo.State.CONNECTED)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        LogManager.getCommonLogger().debug("NetworkUtil", "isNetworkAvailable :: " + isAvailable)
        return isAvailable
    }

    override fun isWifiConnected(context: Context?): Boolean {
        var isWifiConnect = false
        try {
            val connMgr = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connMgr?.let {
                // From API 23 the check looks at the active network's capabilities, so Wi-Fi
                // counts only when it is the default network.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    val activeNetwork: Network? = it.activeNetwork
                    val networkCapabilities: NetworkCapabilities? =
                        connMgr.getNetworkCapabilities(activeNetwork)
                    // A null active network or null capabilities gives false.
                    isWifiConnect = networkCapabilities?.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) ?: false
                } else {
                    // Before API 23 the Wi-Fi NetworkInfo is read directly, so a connected Wi-Fi
                    // counts even when another network is active.
                    val netInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    isWifiConnect = netInfo?.isConnected ?: false
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        LogManager.getCommonLogger().debug("NetworkUtil", "isWifiConnected :: " + isWifiConnect)
        return isWifiConnect
    }
}
