/*
 * Keeps three optional collaborators, each defaulting to null, and forwards every lifecycle
 * callback to the default implementation in IBaseLifeCyclePresenter without adding behaviour of
 * its own.
 */
package com.alrivio.core.common.utils.lifecycle.bussiness

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.event9.PageViewEvent
import com.alrivio.core.common.utils.lifecycle.IBaseLifeCyclePresenter
import module.lifecycle.ModuleLifecycle
import statistics.DurationEvent

/**
 * All three constructor parameters default to null, so the class can be built with none of them.
 */
class PageEventLifecycle(
    private val appBrowseEvent: PageViewEvent? = null,
    private val durationEvent: DurationEvent? = null,
    private val service: ModuleLifecycle? = null,
) : IBaseLifeCyclePresenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner?) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner?) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner?) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner?) {
        super.onStop(owner)
    }
}
