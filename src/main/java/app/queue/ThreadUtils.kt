package app.queue

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The deque is unbounded, so offers never fail and threads beyond core are not added.
 */
private val backgroundExecutor = ThreadPoolExecutor(
        1,
        Runtime.getRuntime().availableProcessors() + 1,
        10,
        TimeUnit.SECONDS,
        LinkedBlockingDeque<Runnable>()) { runnable, executor ->
    // Rejected tasks are put back into the pool's queue
    try {
        executor?.queue?.put(runnable)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}.apply {
    // The idle core thread ends after 10 seconds.
    allowCoreThreadTimeOut(true)
}

private val mainHandler = Handler(Looper.getMainLooper())

fun runOnBackground(init: () -> Unit) {
    backgroundExecutor.execute { init() }
}

fun postOnMainDelayed(delayed: Long, runnable: Runnable) {
    // Runs inline only on the main thread with no delay; otherwise posts.
    if (Thread.currentThread() == Looper.getMainLooper().thread && delayed <= 0) {
        runnable.run()
    } else {
        mainHandler.postDelayed(runnable, delayed)
    }
}

fun runOnMainDelayed(delayed: Long = 0, block: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread && delayed <= 0) {
        block()
    } else {
        mainHandler.postDelayed({ block() }, delayed)
    }
}

/**
 * The same helpers in the object form that most callers use (ThreadUtils.runOnMainDelayed(...)).
 * A block posted with no delay from the main thread runs at once; Runnables are posted as they
 * are, so that [removeCallbacks] can take them off the main queue again.
 */
object ThreadUtils {

    /** Runs [block] on the background pool. */
    @JvmStatic
    fun executeAsync(block: () -> Unit) = runOnBackground(block)

    @JvmStatic
    fun runOnMainDelayed(delay: Long = 0, action: () -> Unit) = app.queue.runOnMainDelayed(delay, action)

    @JvmStatic
    fun runOnMainDelayed(delay: Long, runnable: Runnable) = postOnMainDelayed(delay, runnable)

    @JvmStatic
    fun runOnMainDelayedWithDefaults(delay: Long = 0, block: () -> Unit) = app.queue.runOnMainDelayed(delay, block)

    @JvmStatic
    fun runOnMain(block: () -> Unit) = app.queue.runOnMainDelayed(0, block)

    @JvmStatic
    fun runOnMain(delay: Long, runnable: Runnable) = postOnMainDelayed(delay, runnable)

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) = app.queue.runOnMainDelayed(0, block)

    /** Posts [block] to the main thread after [delay] ms, even when called from it. */
    @JvmStatic
    fun runDelayed(delay: Long = 0, block: () -> Unit) {
        mainHandler.postDelayed({ block() }, delay)
    }

    @JvmStatic
    fun postDelayed(delay: Long, block: () -> Unit) {
        mainHandler.postDelayed({ block() }, delay)
    }

    /** Takes a Runnable posted with [runOnMainDelayed] or [runOnMain] off the main queue. */
    @JvmStatic
    fun removeCallbacks(runnable: Runnable) = mainHandler.removeCallbacks(runnable)
}
