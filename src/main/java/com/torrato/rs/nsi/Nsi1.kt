/*
 * Loads the ncipher library on initialisation and exposes its signature queries as static methods.
 */
package com.torrato.rs.nsi

import androidx.annotation.Keep

@Keep
object Nsi1 {

    init {
        System.loadLibrary("ncipher")
    }

    private external fun nGetSigType(): Int

    private external fun nVerifySig()

    @JvmStatic
    fun getSigType(): Int {
        return nGetSigType()
    }

    @JvmStatic
    fun verifySig() {
        nVerifySig()
    }
}
