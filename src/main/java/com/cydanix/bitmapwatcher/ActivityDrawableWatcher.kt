/*
 * Hooks a layout listener onto the decor view of each activity created while the watcher config is
 * enabled, and removes it when that activity is destroyed. On each layout pass the listener checks
 * the configured interval and may hand the root view to BitmapScanner on its own single background
 * thread. All instances share one companion map of listeners keyed by decor view hash code. A set
 * of activity identity strings decides when BitmapWatcherControl is started and stopped. Nothing
 * is watched until register or start runs.
 */
package com.cydanix.bitmapwatcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import watcher.BitmapScanner
import watcher.BitmapWatcherControl
import watcher.WatcherConfig
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Attaches a layout listener to the decor view of every created activity that
 * periodically scans the view tree for bitmaps on a background thread.
 */
class ActivityDrawableWatcher constructor(application: Application) {
    private val application: Application = application
    private val activityNames = HashSet<String>()

    private class DrawableDetectListener(rootView: View?) : ViewTreeObserver.OnGlobalLayoutListener {
        // Numbers the names of threads the factory creates, e.g. "bitmapwatcher0" and then
        // "bitmapwatcher1" if the thread is later re-created.
        private val mAtomicCount = AtomicInteger(0)
        private val mThreadPool: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "bitmapwatcher${mAtomicCount.andIncrement}")
        }.apply {
            // Only when the executor is a ThreadPoolExecutor, its idle core thread is allowed to
            // end, so a listener with no pending scans need not hold a thread.
            if (this is ThreadPoolExecutor) {
                allowCoreThreadTimeOut(true)
            }
        }
        // Held weakly so the listener does not keep a destroyed activity's view tree reachable.
        private val rootView: WeakReference<View?> = WeakReference(rootView)
        // Starts at 0, so the first layout pass normally passes the interval check.
        private var lastDetectAt: Long = 0

        fun shutdown() {
            mThreadPool.shutdown()
        }

        override fun onGlobalLayout() {
            val now = SystemClock.elapsedRealtime()
            // A negative interval counts as 0. With interval 500 and lastDetectAt 1000, a layout
            // at 1400 is skipped and one at 1600 schedules a scan.
            if (now - lastDetectAt > config.getDetectInterval().coerceAtLeast(0L)) {
                // Returns without touching lastDetectAt, so the next layout pass checks again.
                if (rootView.get() == null || rootView.get() !is ViewGroup) {
                    return
                }
                // The reference is read again on the worker thread, so a view cleared meanwhile
                // reaches scan as null.
                mThreadPool.execute {
                    try {
                        BitmapScanner.scan(rootView.get() as? ViewGroup)
                    } catch (btw: Exception) {
                        btw.printStackTrace()
                        BitmapWatcherControl.reportException(btw)
                    }
                }
                // Records when the scan was queued, not when it finished.
                lastDetectAt = now
            }
        }
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (!config.isEnabled()) {
                return
            }
            val decorView = activity.window.decorView
            val observer = decorView.viewTreeObserver
            val view = DrawableDetectListener(decorView)
            observer.addOnGlobalLayoutListener(view)
            listeners[decorView.hashCode()] = view
            // Class name plus identity hash tells apart several live instances of the same
            // activity class.
            activityNames.add(activity.javaClass.name + "@" + System.identityHashCode(activity))
            // Called on every activity creation, not only the first.
            BitmapWatcherControl.start()
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            if (!config.isEnabled()) {
                return
            }
            val decorView = activity.window.decorView
            val observer = decorView.viewTreeObserver
            // Looks up by the same decor view hash code used in onActivityCreated; only a listener
            // found there is detached and its executor shut down.
            val view = listeners.remove(decorView.hashCode())
            if (view != null) {
                observer.removeOnGlobalLayoutListener(view)
                view.shutdown()
            }
            activityNames.remove(activity.javaClass.name + "@" + System.identityHashCode(activity))
            // Watching stops once no recorded activity instance remains.
            if (activityNames.isEmpty()) {
                BitmapWatcherControl.stop()
            }
        }

    }

    init {
        // Every construction replaces the companion map shared by all instances with an empty one.
        listeners = HashMap()
    }

    fun register() {
        if (!config.isEnabled()) {
            return
        }
        // Removing first keeps a repeated register from adding the same callbacks twice.
        unregister()
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun unregister() {
        if (!config.isEnabled()) {
            return
        }
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    companion object {
        private var listeners: HashMap<Int, DrawableDetectListener> = HashMap()
        /**
         * Read from BitmapWatcherControl on every access, so a change to the config applies to
         * later callbacks.
         */
        val config: WatcherConfig
            get() = BitmapWatcherControl.config
        fun start(application: Application) {
            ActivityDrawableWatcher(application).register()
        }
    }
}
