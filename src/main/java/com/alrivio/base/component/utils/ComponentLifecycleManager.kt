/*
 * Bridges androidx Lifecycle events to component callbacks. Each registration call adds one
 * anonymous observer that forwards every event to the given component and removes itself on
 * destroy. registerLifecycle serves a LifecycleComponent with one method per event, and register
 * does the same for a TreeLifecycleListener. The object keeps no state; the lifecycle holds each
 * observer until destroy.
 */
package com.alrivio.base.component.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ui.lifecycle.LifecycleComponent
import ui.lifecycle.TreeLifecycleListener

object ComponentLifecycleManager {
    fun registerLifecycle(lifecycle: Lifecycle, component: LifecycleComponent) {
        // A new observer is made on every call, so registering the same component twice forwards
        // each event to it twice. If the lifecycle is already past CREATED, androidx first replays
        // the missed events to it in order.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                component.onCreate()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                component.onDestroy()
                // Removing here lets the lifecycle drop its reference to this observer and,
                // through it, to the component.
                lifecycle.removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                component.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                component.onResume()
            }

            override fun onStart(owner: LifecycleOwner) {
                component.onStart()
            }

            override fun onStop(owner: LifecycleOwner) {
                component.onStop()
            }
        })
    }

    /**
     * Drives a component tree from [lifecycle]: each event runs the matching tree step on the
     * root, which passes it on to its children. The observer removes itself after destroy.
     */
    fun register(lifecycle: Lifecycle, component: TreeLifecycleListener) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                component.create2()
            }

            override fun onStart(owner: LifecycleOwner) {
                component.start()
            }

            override fun onResume(owner: LifecycleOwner) {
                component.resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                component.pause()
            }

            override fun onStop(owner: LifecycleOwner) {
                component.stop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                component.destroy2()
                lifecycle.removeObserver(this)
            }
        })
    }
}
