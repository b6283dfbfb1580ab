/*
 * Owns the shared LogConfig read by every logger and a weak reference to the application context.
 * initialize4 first lets the caller mutate the config, and only then checks isWriteToDb, so the
 * configure lambda can turn database logging on or off. When database writing is on and the
 * process is the main one, or multi-process database use is allowed, it marks itself initialized
 * and starts trimming the log table. The trim runs on a new thread inside a LogDb transaction, and
 * any exception there is printed rather than thrown.
 */
package app.log2

import android.content.Context
import ih.LogConfig
import app.process.ProcessInfo
import com.alrivio.base.log.db.LogDb
import java.lang.ref.WeakReference

object LogManager {
    private val TAG = LogManager::class.java.simpleName

    @JvmField
    val config = LogConfig()
    /**
     * Held weakly so the context is not kept alive by this object; context returns null once it
     * has been collected.
     */
    private var appContextRef: WeakReference<Context>? = null

    @Volatile
    var isInitialized = false
        private set

    val context: Context?
        get() = appContextRef?.get()

    @JvmStatic
    fun initialize4(context: Context?, configure: ((LogConfig) -> Unit)?) {
        // A null context leaves any earlier reference in place rather than clearing it.
        if (context != null) {
            appContextRef = WeakReference(context)
        }
        if (configure != null) {
            configure.invoke(config)
        }
        if (config.isWriteToDb) {
            // Secondary processes go ahead only when the config allows a database for multiple
            // processes.
            val shouldInit = ProcessInfo.isMainProcess ||
                    config.isEnableDbForMultiProcess
            if (!shouldInit) {
                AppLogHolder.logger.i(TAG, "initialize :: multi-process database is disabled, skipped")
                return
            }
            // Set only on the database path; when writing to the database is off or the process is
            // skipped, isInitialized stays false.
            isInitialized = true
            AppLogHolder.logger.i(TAG, "initialize()")
            stripDatabase2()
            AppLogHolder.logger.i(TAG, "initialize :: finished")
            return
        }
        AppLogHolder.logger.i(TAG, "initialize :: database is disabled, skipped")
    }

    @JvmStatic
    fun stripDatabase2() {
        AppLogHolder.logger.i(TAG, "stripDatabase()")
        // Checked again here, so in a secondary process with multi-process databases allowed,
        // initialize marks itself initialized but no trim runs.
        if (ProcessInfo.isMainProcess && config.isWriteToDb) {
            // The trim runs off the calling thread; initialize4 returns before it finishes.
            Thread { performStripDatabase() }.start()
            return
        }
        AppLogHolder.logger.i(TAG, "stripDatabase :: database is disabled or not in Main-Process")
    }

    // Deletes the oldest entries so that at most maxLogCount ids stay below the first one
    @JvmStatic
    fun performStripDatabase() {
        try {
            LogDb.inTransaction { db ->
                val firstId = db.getLogDao().getFirst()?.id ?: 0L
                AppLogHolder.logger.i(TAG, "stripDatabase :: first id = $firstId")
                // Example: first id 10500 and maxLogCount 10000 give 500, so the delete runs;
                // first id 0 gives a negative value and nothing is deleted.
                val deleteUpTo = firstId - config.maxLogCount
                if (deleteUpTo > 0L) {
                    AppLogHolder.logger.i(TAG, "stripDatabase :: deleting id <= $deleteUpTo")
                    db.getLogDao().deleteById(deleteUpTo)
                }
                AppLogHolder.logger.i(TAG, "stripDatabase :: finished")
            }
        } catch (e: Exception) {
            // The exception is printed and swallowed, so a failed trim never reaches the
            // background thread's caller.
            AppLogHolder.logger.e(TAG, "stripDatabase :: failed with exception")
            e.printStackTrace()
        }
    }

    fun log(level: String, tag: String, log: String) {
    }
}
