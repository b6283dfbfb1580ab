/*
 * An open base class that re-annotates every lifecycle callback of IBaseLifeCyclePresenter and
 * forwards it to the interface's default body. Subclasses can override a single callback and still
 * get the logging, as long as they call super.
 */
package com.alrivio.core.common.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open  class BaseLifeCyclePresenter : IBaseLifeCyclePresenter {
    /**
     * Each override only calls the interface default, which writes one log line for the event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner?) {
        super.onPause(owner)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner?) {
        super.onResume(owner)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner?) {
        super.onStart(owner)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner?) {
        super.onStop(owner)
    }
}
