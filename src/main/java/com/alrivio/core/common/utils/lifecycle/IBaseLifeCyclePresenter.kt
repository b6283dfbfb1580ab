/*
 * A lifecycle observer contract whose default methods log each lifecycle event. The log tag is the
 * runtime simple class name of the implementer. Each method is bound to its event through
 * @OnLifecycleEvent. The owner parameter receives whatever the lifecycle dispatch passes, and the
 * default bodies ignore it.
 */
package com.alrivio.core.common.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import logging.Log2

interface IBaseLifeCyclePresenter : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner?) {
        // javaClass resolves to the implementing class rather than this interface. For an
        // anonymous implementer, getSimpleName returns an empty string.
        val tag = javaClass.getSimpleName()
        Log2.info(tag, "LifecycleOwner__onCreate :: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner?) {
        val tag = javaClass.getSimpleName()
        Log2.info(tag, "LifecycleOwner__onDestroy ::")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner?) {
        val tag = javaClass.getSimpleName()
        Log2.info(tag, "LifecycleOwner__onPause ::")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner?) {
        val tag = javaClass.getSimpleName()
        Log2.info(tag, "LifecycleOwner__onResume ::")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner?) {
        val tag = javaClass.getSimpleName()
        Log2.info(tag, "LifecycleOwner__onStart :: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner?) {
        val tag = javaClass.getSimpleName()
        Log2.info(tag, "LifecycleOwner__onStop :: ")
    }
}
