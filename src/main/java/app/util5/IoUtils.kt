/*
 * Closes a Closeable and swallows any exception, logging it under the given tag or "IOUtils"; a
 * null closeable does nothing.
 */
package app.util5

import app.common.commonLogger
import java.io.Closeable

/**
 * IO Utils
 */
object IoUtils {

    /**
     * 安静地关闭：抛出异常也不反馈给调用者
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, tag: String? = null) {
        try {
            closeable?.close()
        } catch (exp: Exception) {
            commonLogger.logErrorAndSave(tag ?: "IOUtils", exp, "closeQuiet error", false)
        }
    }
}
