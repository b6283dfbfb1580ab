/*
 * Wraps four native byte-array transforms behind string methods that take a mode from the
 * companion constants. fkDecode parses its input as hex before the native call. fkEncode sends
 * UTF-8 bytes. Both log any exception and return an empty string. The track methods pass UTF-8
 * bytes straight to native code and let exceptions reach the caller. Every native result is read
 * back as UTF-8 text.
 */
package com.torrato.rs.codec

import androidx.annotation.Keep
import app.setup.SdkDefaults
import java.nio.charset.Charset

@Keep
class AESCipher {

    companion object {
        const val MODE_ECB = 0
        const val MODE_CBC = 1
        const val MODE_OFB_128 = 2
        const val MODE_CFB_1 = 3
        const val MODE_CFB_8 = 4
        const val MODE_CFB_128 = 5
    }

    private val TAG = AESCipher::class.java.simpleName

    private external fun nFkDecode(source: ByteArray, mode: Int): ByteArray
    private external fun nFkEncode(source: ByteArray, mode: Int): ByteArray
    private external fun nTrackDecode(source: ByteArray, mode: Int): ByteArray
    private external fun nTrackEncode(source: ByteArray, mode: Int): ByteArray

    fun fkDecode(source: String, mode: Int): String {
        // Parsing each pair as an unsigned byte lets "ff" become -1 without overflowing Byte. An
        // odd-length input fails on source[it + 1], and non-hex characters throw. Both failures
        // land in the catch and yield an empty string.
        try {
            // source is a hex string, two characters per byte
            val code = (source.indices step 2).map {
                (source[it].toString() + source[it + 1]).toUByte(16).toByte()
            }.toByteArray()
            return String(nFkDecode(code, mode), Charset.forName("utf-8"))
        } catch (exp: Exception) {
            SdkDefaults.logConfig.log(TAG, "fkDecode :: exp = ${exp.message}")
            exp.printStackTrace()
            return ""
        }
    }

    fun fkEncode(source: String, mode: Int): String {
        try {
            // Native output is read as UTF-8, so byte sequences that are not valid UTF-8 are
            // replaced with substitute characters rather than raising an error.
            return String(
                nFkEncode(source.toByteArray(Charset.forName("utf-8")), mode),
                Charset.forName("utf-8")
            )
        } catch (exp: Exception) {
            SdkDefaults.logConfig.log(TAG, "fkEncode :: exp = ${exp.message}")
            exp.printStackTrace()
            return ""
        }
    }

    fun trackDecode(source: String, mode: Int): String {
        return String(
            nTrackDecode(source.toByteArray(Charset.forName("utf-8")), mode),
            Charset.forName("utf-8")
        )
    }

    fun trackEncode(source: String, mode: Int): String {
        return String(
            nTrackEncode(source.toByteArray(Charset.forName("utf-8")), mode),
            Charset.forName("utf-8")
        )
    }
}
