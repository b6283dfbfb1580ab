package watcher

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import app.log2.LogFacade

/**
 * Runs the bitmap watcher: holds its settings, whether it is running (from the first watched
 * activity until the last one is gone), and reports the oversized bitmaps that scans find, at most
 * once per report interval.
 */
object BitmapWatcherControl {
    private const val TAG = "BitmapWatcher"

    val config = WatcherConfig()

    @Volatile
    var isRunning = false
        private set

    private var lastReportAt = 0L

    fun start() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
    }

    /**
     * A scan found bitmap in view, larger than the settings allow.
     */
    @Synchronized
    fun report(view: View, bitmap: Bitmap) {
        if (!config.isWatchEnabled()) {
            return
        }
        val message = "oversized bitmap ${bitmap.width}x${bitmap.height} (${bitmap.byteCount} bytes) " +
            "in ${view.javaClass.simpleName} ${view.width}x${view.height}, id=${resourceName(view)}"
        if (config.isDebugEnabled()) {
            LogFacade.d(TAG, message)
        }
        val now = SystemClock.elapsedRealtime()
        if (now - lastReportAt >= config.getReportInterval()) {
            lastReportAt = now
            LogFacade.w(TAG, message)
        }
    }

    fun reportException(e: Throwable) {
        LogFacade.eEx(TAG, e, "scan failed")
    }

    private fun resourceName(view: View): String {
        if (view.id == View.NO_ID) return "none"
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            view.id.toString()
        }
    }
}
