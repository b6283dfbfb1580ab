/*
 * Wraps a call into the nativetools library that returns bytes for a byte array, decoded here as
 * UTF-8, or null.
 */
package com.torrato.rs.utils

import androidx.annotation.Keep
import java.nio.charset.Charset

@Keep
object Ksu {
    private external fun nGetStuffs(byteArray: ByteArray): ByteArray?

    @JvmStatic
    fun getStuffs(byteArray: ByteArray): String? {
        return nGetStuffs(byteArray)?.toString(Charset.forName("utf-8"))
    }

    init {
        System.loadLibrary("nativetools")
    }
}
