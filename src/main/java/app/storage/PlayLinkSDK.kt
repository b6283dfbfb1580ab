/*
 * Keeps one SDK instance for the whole process, built by init2 from the application context. Its
 * logger runs at DEBUG level in debug mode and at NONE otherwise. The instance owns a coroutine
 * scope, a lazily built StorageManager and a DownloadManager that shares the scope, the storage
 * manager and the logger.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.MainThread
import app.util7.SpHelper
import com.telnolio.playlink.download.DownloadManager
import com.telnolio.playlink.logger.PlayLinkLogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sdk.logging.PlayLinkLogger

class PlayLinkSDK private constructor(
    val appContext: Context,
    val debug: Boolean,
    val logger: PlayLinkLogger

) {
    /**
     * With SupervisorJob, one failing child coroutine does not cancel the scope's other children,
     * and work runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun getScope(): CoroutineScope = scope

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: PlayLinkSDK? = null

        // Throws until init2() has run; it never creates the instance itself.
        fun getInstance(): PlayLinkSDK {
            return instance
                ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init2() first.")
        }

        @MainThread
        fun init2(context: Context, debug: Boolean) {
            // The volatile read skips the lock once the instance is set, and the second check
            // stops two racing callers from both constructing it. Later calls ignore their
            // arguments.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PlayLinkSDK(
                            context.applicationContext,
                            debug,
                            PlayLinkLogger(
                                context.applicationContext,
                                if (debug) PlayLinkLogLevel.DEBUG else PlayLinkLogLevel.NONE
                            )
                        )
                    }
                }
            }
        }

    }


    /**
     * Building the download manager first also builds storageManager, since its constructor reads
     * that property.
     */
    val downloadManager: DownloadManager by lazy {
        DownloadManager(
            appContext, storageManager,
            logger, scope
        )
    }
    val storageManager: StorageManager by lazy { StorageManager(appContext, logger) }

    /**
     * Runs once, from the single construction in init2().
     */
    init {
        SpHelper.init(appContext)
    }
}
