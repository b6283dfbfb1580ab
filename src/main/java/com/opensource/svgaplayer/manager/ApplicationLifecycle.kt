/*
 * A lifecycle that is always started: each added listener gets onStart at once and is never
 * stored.
 */
package com.opensource.svgaplayer.manager

/**
 * 应用生命周期
 */
class ApplicationLifecycle : Lifecycle {
    override fun addListener(listener: LifecycleListener?) {
        listener?.onStart()
    }

    override fun removeListener(listener: LifecycleListener?) {

    }
}
