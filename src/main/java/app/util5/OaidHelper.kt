/*
 * Returns an identifier read from key-value storage under GOOGLE_ADID and caches it in a volatile
 * field, so storage is read only while the cached value is empty.
 */
package app.util5

import android.os.Build
import app.common.CommonLoggerHolder
import app.storage.mmkv.StorageManager
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * OAID 的获取
 */
object OaidHelper {
    private const val TAG = "OaidUtil"

    private var supported = true

    private const val requiredSdkVersion = Build.VERSION_CODES.Q

    @Volatile
    private var status = 1

    @Volatile
    private var cachedOaid = ""
    private var pendingOaid = ""

    private val requestLock = Semaphore(1)
    private val requesting = AtomicBoolean(false)


    @JvmStatic
    fun getOaid(): String {
        // An empty stored value leaves the cache empty, so each call reads storage again until a
        // non-empty value appears.
        if (cachedOaid.isEmpty()) {
            cachedOaid = StorageManager.getInstance().getString("GOOGLE_ADID", "")
            CommonLoggerHolder.commonLogger.verbose(TAG, "getOaid :: use google_adid = $cachedOaid")
        }
        // Both branches return the same cached value; supported only changes the log message.
        if (!supported) {
            CommonLoggerHolder.commonLogger
                .verbose(TAG, "getOaid :: not support current device, oaid = $cachedOaid")
            return cachedOaid
        }
        CommonLoggerHolder.commonLogger.verbose(TAG, "getOaid :: oaid = $cachedOaid")
        return cachedOaid
    }
}
