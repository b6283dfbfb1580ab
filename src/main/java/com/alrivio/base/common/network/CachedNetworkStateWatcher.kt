/*
 * Caches the connectivity manager and the last resolved network type in atomic references so
 * repeated queries avoid platform lookups. All three queries go through
 * refreshNetworkTypeIfNecessary, which serves a cached WIFI or CMWAP value and resolves again
 * otherwise. Subclasses invalidate the cache by setting cachedNetworkType to null.
 */
package com.alrivio.base.common.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import app.common.LogManager
import com.alrivio.base.common.utils.NetworkUtil
import java.util.concurrent.atomic.AtomicReference

abstract class CachedNetworkStateWatcher: NetworkStateWatcher {

    val appContext: Context

    var cachedNetworkType: AtomicReference<NetworkUtil.NetworkType?> = AtomicReference(null)

    protected var cachedConnectivityManager: AtomicReference<ConnectivityManager?> = AtomicReference(null)

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    internal constructor(appContext: Context) {
        this.appContext = appContext
        // Primes the manager cache; the log shows true when no manager was obtained.
        LogManager.getCommonLogger().debug(TAG, "DefaultNetworkStateWatcher init " + (getConnectivityManager(appContext) == null)
        )
    }

    // [Connectivity Manger] //
    /** Connectivity manger */
    override fun getConnectivityManager(context: Context?): ConnectivityManager? {
        // A null context leaves the cache empty so a later call can retry; if two threads race,
        // the first stored manager wins.
        if (cachedConnectivityManager.get() == null) {
            cachedConnectivityManager.compareAndSet(
                null,
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            )
        }
        return cachedConnectivityManager.get()
    }

    // [Network type] //
    override fun getNetworkType(context: Context?): NetworkUtil.NetworkType {
        return this.refreshNetworkTypeIfNecessary(context) ?: NetworkUtil.NetworkType.NONE
    }

    override fun isNetworkAvailable(context: Context?): Boolean {
        val networkType = this.refreshNetworkTypeIfNecessary(context)
        return networkType != null && networkType != NetworkUtil.NetworkType.NONE
    }

    override fun isWifiConnected(context: Context?): Boolean {
        return refreshNetworkTypeIfNecessary(context) == NetworkUtil.NetworkType.WIFI
    }

    fun refreshNetworkTypeIfNecessary(context: Context?): NetworkUtil.NetworkType? {
        var recordType = this.cachedNetworkType.get()
        // NONE is never served from cache, so while offline every call queries the manager again.
        if (recordType != null && recordType != NetworkUtil.NetworkType.NONE) {
            recordType?.let { return it }
        }
        val refreshType = this.resolveNetworkType(getConnectivityManager(context))
        // The swap fails if another thread changed the cache since it was read. The cache's
        // current value is returned either way, and it can be null after a concurrent reset, which
        // is why callers handle null.
        val applied = this.cachedNetworkType.compareAndSet(recordType, refreshType)
        LogManager.getCommonLogger().debug(
            TAG,
            "CachedNetworkStateWatcher refreshNetworkTypeIfNecessary " + (applied)
        )
        return this.cachedNetworkType.get()
    }
}
