/*
 * Loads the ncipher library on first use. addBuffer has native code write a header and value into
 * a buffer's backing array. It allocates a 1024-byte heap buffer when given null and returns the
 * buffer for reuse. getToken then passes that array to native code.
 */
package com.torrato.rs.nsi

import androidx.annotation.Keep
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

@Keep
object Nsi0 {

    init {
        System.loadLibrary("ncipher")
    }

    private external fun feed(buffer: ByteArray, header: ByteArray, value: ByteArray)

    private external fun get(version: Int, secret: ByteArray, buffer: ByteArray, verifySign: Int): ByteArray

    fun addBuffer(buffer: ByteBuffer?, header: String?, value: String?): ByteBuffer? {
        val oneshot = buffer ?: ByteBuffer.allocate(1024)
        val bytes = oneshot.array()
        feed(bytes,
                (header ?: "").toByteArray(Charset.forName("utf-8")),
                (value ?: "").toByteArray(Charset.forName("utf-8")))
        return oneshot
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getToken(version: Int, secret: ByteArray, buffer: ByteBuffer?, verifySign: Boolean): String {
        // Without a buffer, the token is 16 random bytes rendered as 32 lowercase hex characters,
        // and version, secret and verifySign go unused.
        if (buffer == null) {
            val random = ByteArray(16)
            SecureRandom().nextBytes(random)
            return random.joinToString("") { "%02x".format(it) }
        } else {
            val bytes = get(version, secret, buffer.array(), if (verifySign) 1 else 0)
            return String(bytes, Charset.forName("utf-8"))
        }
    }
}
