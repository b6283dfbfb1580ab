/*
 * Defines the queries every watcher answers, plus shared defaults. Start and stop do nothing, the
 * manager is looked up through the application context, and resolveNetworkType maps the active
 * network to a NetworkType. Subclasses decide whether answers are cached and how the cache is
 * invalidated.
 */
package com.alrivio.base.common.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission
import app.common.LogManager
import com.alrivio.base.common.utils.NetworkUtil

abstract class NetworkStateWatcher {

    companion object {
        /**
         * The tag is the simple name of NetworkUtil, so log lines from every watcher share it.
         */
        val TAG = NetworkUtil::class.java.simpleName
    }

    open fun startWatch() {

    }

    open fun stopWatch() {

    }

    open fun getConnectivityManager(context: Context?): ConnectivityManager? {
        val applicationContext = context?.applicationContext
        return applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    abstract fun isNetworkAvailable(context: Context?): Boolean

    abstract fun isWifiConnected(context: Context?): Boolean

    abstract fun getNetworkType(context: Context?): NetworkUtil.NetworkType

    open fun detectNetworkType(context: Context?): NetworkUtil.NetworkType {
        val connectivityManager = getConnectivityManager(context)
        return resolveNetworkType(connectivityManager)
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun resolveNetworkType(manager: ConnectivityManager?): NetworkUtil.NetworkType {
        var netType = NetworkUtil.NetworkType.NONE
        val networkInfo: NetworkInfo? = manager?.activeNetworkInfo
        // A missing manager, no active network, or one that is not yet connected all leave the
        // result as NONE.
        if (networkInfo != null && networkInfo.isConnected) {
            val nType = networkInfo.type
            // Type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI. Any other type, such
            // as Ethernet, resolves to NONE and so reads as no network.
            when (nType) {
                0 -> {
                    netType = NetworkUtil.NetworkType.CMWAP
                }
                1 -> {
                    netType = NetworkUtil.NetworkType.WIFI
                }
                else -> {
                    netType = NetworkUtil.NetworkType.NONE
                }
            }
        }
        LogManager.getCommonLogger().info("NetworkUtil", "getNetworkType :: " + netType)
        return netType
    }

}
