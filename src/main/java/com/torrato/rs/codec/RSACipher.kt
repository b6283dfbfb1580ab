/*
 * Implements TextCodec by sending the input's UTF-8 bytes to native code, along with the key type
 * and padding fixed at construction. The returned bytes are read back as UTF-8. Padding defaults
 * to RSA_NO_PADDING. Neither argument is checked against the companion constants.
 */
package com.torrato.rs.codec

import androidx.annotation.Keep
import app.crypto.TextCodec
import java.nio.charset.Charset

@Keep
class RSACipher(private val keyType: Int, private val padding: Int = RSA_NO_PADDING) : TextCodec() {

    companion object {
        const val KEY_PUB = 0
        const val KEY_PRI = 1
        const val RSA_PKCS1_PADDING = 1
        const val RSA_NO_PADDING = 3
        const val RSA_PKCS1_OAEP_PADDING = 4
    }

    private external fun nDecode(source: ByteArray, keyType: Int, padding: Int): ByteArray

    private external fun nEncode(source: ByteArray, keyTYpe: Int, padding: Int): ByteArray

    override fun decode(source: String): String {
        return String(nDecode(source.toByteArray(Charset.forName("utf-8")), keyType, padding),
                Charset.forName("utf-8"))
    }

    override fun encode(source: String): String {
        return String(nEncode(source.toByteArray(Charset.forName("utf-8")), keyType, padding),
                Charset.forName("utf-8"))
    }
}
