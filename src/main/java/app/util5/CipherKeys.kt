package app.util5

import com.torrato.rs.codec.AESCipher

/**
 * Encrypts and decrypts values sent to or received from the server (member ids, e-mail and phone
 * in requests, message content with the "_agju" suffix) with the app's native AES codec, the same
 * one CryptoUtil uses. A failure of the codec gives null. Where the native library is absent (this
 * build ships none; the host's replacement server reads plain values), the value passes through
 * unchanged: a plain stand-in for the device's codec, so that encode and decode still pair up.
 */
object CipherKeys {

    /** Which key set and AES mode a value is coded with. */
    enum class CodecMode(val aesMode: Int) {
        MEMBER(AESCipher.MODE_CBC)
    }

    private val cipher: AESCipher? by lazy {
        try {
            System.loadLibrary("ncipher")
            AESCipher()
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun encrypt(source: String?, mode: CodecMode): String? {
        if (source.isNullOrEmpty()) return null
        val codec = cipher ?: return source
        return try {
            codec.fkEncode(source, mode.aesMode).takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun decrypt(source: String?, mode: CodecMode): String? {
        if (source.isNullOrEmpty()) return null
        val codec = cipher ?: return source
        return try {
            codec.fkDecode(source, mode.aesMode).takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun encode(source: String?, mode: CodecMode): String? = encrypt(source, mode)

    @JvmStatic
    fun decode(source: String?, mode: CodecMode): String? = decrypt(source, mode)
}
