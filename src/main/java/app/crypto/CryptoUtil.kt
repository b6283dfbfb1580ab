/*
 * Exposes AES encryption backed by native ciphers. The object's initializer loads the native
 * library and builds the RSA and AES ciphers, so the first use of CryptoUtil triggers the load.
 */
package app.crypto

import android.text.TextUtils

import com.torrato.rs.codec.AESCipher
import com.torrato.rs.codec.RSACipher

object CryptoUtil {

    private val TAG: String? = CryptoUtil::class.java.simpleName
    private val rsaCipher: RSACipher
    private val aesCipher: AESCipher

    init {
        System.loadLibrary("ncipher")
        rsaCipher = RSACipher(
            RSACipher.KEY_PUB,
            RSACipher.RSA_PKCS1_PADDING
        )
        aesCipher = AESCipher()
    }

    /**
     * AES Encrypt
     */
    @JvmStatic
    fun aesEncrypt(source: String?): String {
        // Null or empty input returns an empty string without reaching the cipher.
        if (TextUtils.isEmpty(source)) return ""
        val encoded =
            aesCipher.fkEncode(source!!, AESCipher.MODE_CBC)
        return encoded
    }
}
