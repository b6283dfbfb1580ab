/*
 * Bound service that returns a PlFeaturesListener built with this service as its binder. It asks
 * to be restarted sticky when started.
 */
package com.torrato.rs.pl

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import platform.PlFeaturesListener
import app.setup.SdkDefaults

class TeePtService : Service() {
    val tag = TeePtService::class.java.simpleName
    override fun onBind(intent: Intent?): IBinder? {
        SdkDefaults.logConfig
        return PlFeaturesListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SdkDefaults.logConfig
        // Killing its own process here also ends every other component running in that process.
        Process.killProcess(Process.myPid())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SdkDefaults.logConfig
        return START_STICKY
    }
}
