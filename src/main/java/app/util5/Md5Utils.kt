/*
 * Computes MD5 digests as lowercase hex strings, either by streaming a file or by hashing a
 * string's UTF-8 bytes. Both entry points return null instead of throwing and log the failure.
 * stringMd5 formats its digest through bytesToHex, while fileMd5 formats through BigInteger and
 * then pads.
 */
package app.util5

import androidx.annotation.WorkerThread
import app.common.CommonLoggerHolder
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

object Md5Utils {
    private val tag = Md5Utils::class.java.simpleName

    /**
     * MD5加密文件的hash值
     */
    @WorkerThread
    @JvmStatic
    fun fileMd5(file: File?): String? {
        var fis: FileInputStream? = null
        var md5Code: String? = null
        if (file != null && file.exists()) {
            try {
                val buffer = ByteArray(8192)
                var len: Int
                val digest: MessageDigest = MessageDigest.getInstance("MD5")
                fis = FileInputStream(file)
                // Reads 8192-byte chunks until read returns -1 at end of file, and feeds the
                // digest only the len bytes actually filled.
                while (fis.read(buffer).also { len = it } > 0) {
                    digest.update(buffer, 0, len)
                }
                // Signum 1 keeps the digest positive, but toString(16) drops leading zeros: a
                // digest starting with 0x0a gives 31 digits, so the next line pads it back to 32.
                val bigInt = BigInteger(1, digest.digest())
                md5Code = bigInt.toString(16)
                // 左侧补零到 32 位
                md5Code = String.format("%32s", md5Code).replace(' ', '0')
                return md5Code
            } catch (e: Exception) {
                CommonLoggerHolder.commonLogger.error(tag, "getMd5(File):: ${e.message}")
            } finally {
                // Runs after success, after failure and after the early return, so the stream is
                // closed on every path.
                IoUtils.closeQuietly(fis, "getMd5(File)")
            }
        } else {
            CommonLoggerHolder.commonLogger.error(tag, "getMd5:: file not exit!")
        }
        return md5Code
    }

    /**
     * MD5加密字符串
     */
    @WorkerThread
    @JvmStatic
    fun stringMd5(str: String?): String? {
        try {
            if (str != null) {
                val md = MessageDigest.getInstance("MD5")
                val bytes = md.digest(str.toByteArray(Charsets.UTF_8))
                return bytesToHex(bytes)
            }
        } catch (e: Exception) {
            CommonLoggerHolder.commonLogger.error(
                tag,
                "getMd5(String):: $e.message"
            )
        }
        return null
    }

    fun bytesToHex(byteArray: ByteArray): String {
        val sb = StringBuilder()
        for (e in byteArray) {
            // Masking removes the sign so bytes map to 0..255: -1 becomes 255 and prints as ff,
            // and a single digit such as 5 gets a leading 0.
            val hex = e.toInt() and (0xFF)
            val hexStr = Integer.toHexString(hex)
            if (hexStr.length == 1) {
                sb.append("0").append(hexStr)
            } else {
                sb.append(hexStr)
            }
        }
        return sb.toString()
    }
}
