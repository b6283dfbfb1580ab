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
