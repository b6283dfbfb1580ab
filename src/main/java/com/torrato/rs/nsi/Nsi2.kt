/*
 * Loads the safeenv library on initialisation and exposes two native routines as static methods.
 */
package com.torrato.rs.nsi

import androidx.annotation.Keep

@Keep
object Nsi2 {

    init {
        System.loadLibrary("safeenv")
    }

    private external fun nDct()

    private external fun nTryTc()

    @JvmStatic
    fun detectRisk() {
        nDct()
    }

    @JvmStatic
    fun traceMe() {
        nTryTc()
    }
}
