/*
 * Clears the watcher's cached network type whenever a connectivity-change broadcast arrives, so
 * the next query resolves the type again.
 */
package com.alrivio.base.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.common.LogManager

class ReceiverNetworkStateWatcherReceiver : BroadcastReceiver() {

    /**
     * Must be assigned before the first connectivity broadcast arrives, or reading it throws;
     * broadcasts with other actions never touch it.
     */
    internal lateinit var watcher: com.alrivio.base.common.network.ReceiverCachedStateWatcher

    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            watcher.cachedNetworkType.getAndSet(null)
            LogManager.getCommonLogger().debug(NetworkStateWatcher.TAG,"ReceiverNetworkStatWatcher onReceive: changed")
        }
    }
}
