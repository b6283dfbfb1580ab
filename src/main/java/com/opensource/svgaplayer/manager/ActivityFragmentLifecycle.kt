/*
 * Forwards a host's start, stop and destroy events to listeners held by weak reference, so a
 * listener that nothing else references can be collected without being removed.
 */
package com.opensource.svgaplayer.manager

import java.util.Collections
import java.util.WeakHashMap

/**
 * FragmentActivity的生命周期
 */
class ActivityFragmentLifecycle : Lifecycle {
    private val lifecycleListeners = Collections.newSetFromMap<LifecycleListener?>(
            WeakHashMap())
    private var isStarted = false
    private var isDestroyed = false

    /**
     * A listener added late is brought up to date: after destroy it gets onDestroy only, and
     * otherwise, after start, it gets onStart.
     */
    override fun addListener(listener: LifecycleListener?) {
        lifecycleListeners.add(listener)
        if (isDestroyed) {
            listener?.onDestroy()
        } else if (isStarted) {
            listener?.onStart()
        }
    }

    override fun removeListener(listener: LifecycleListener?) {
        lifecycleListeners.remove(listener)
    }

    fun onDestroy() {
        isDestroyed = true
        // Iterating over a copy lets a listener add or remove listeners from inside its own
        // callback.
        for (lifecycleListener in lifecycleListeners.toList()) {
            lifecycleListener?.onDestroy()
        }
    }

    fun onStart() {
        isStarted = true
        for (lifecycleListener in lifecycleListeners.toList()) {
            lifecycleListener?.onStart()
        }
    }

    fun onStop() {
        isStarted = false
        for (lifecycleListener in lifecycleListeners.toList()) {
            lifecycleListener?.onStop()
        }
    }
}
