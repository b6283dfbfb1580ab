/*
 * Contract for turning a map of string values into a signature string.
 */
package signing

import java.io.IOException
import java.security.NoSuchAlgorithmException

interface Signer {
    /**
     * 生成签名
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sign(values: MutableMap<String, String>): String
}
