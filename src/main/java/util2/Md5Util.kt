/*
 * Hashes a string with MD5 and returns the 128-bit digest as 32 lowercase hex characters.
 */
package util2

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {
    fun md5(plainText: String): String {
        val secretText: ByteArray
        try {
            // 生成一个MD5加密计算摘要
            val md = MessageDigest.getInstance("md5")
            // 计算md5函数
            md.update(plainText.toByteArray())
            // digest()返回16字节的md5哈希值
            secretText = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("没有这个md5算法！")
        }
        // 转成十六进制字符串，不足32位时前面补0
        var md5 = BigInteger(1, secretText).toString(16)
        // BigInteger drops leading zero nibbles, so a digest whose first byte is 0x0a yields 31
        // digits and one "0" is prepended.
        for (i in 0 until 32 - md5.length) {
            md5 = "0$md5"
        }
        return md5
    }
}
