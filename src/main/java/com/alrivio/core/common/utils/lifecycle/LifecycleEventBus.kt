/*
 * Keeps one shared LiveData per event name, created the first time that name is requested, so
 * every caller using the same name shares it. InnerWrapLivedata counts its observe registrations.
 * When the owners' ON_DESTROY events bring that count to zero, the entry is removed, and a later
 * request for the name creates a fresh LiveData that does not hold the old value.
 */
package com.alrivio.core.common.utils.lifecycle

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import logging.Log2
import java.util.HashMap

/**
 * 订阅者可以使用Application、Activity、Fragment作为Lifecycle，组件能够自行感知生命周期并在恰当的生命周期阶段取消订阅。
 */
object LifecycleEventBus {
    val tag: String = "LifecycleEventBus"
    private val liveDataMap: HashMap<String, InnerWrapLivedata<*>> = HashMap()

    @SuppressLint("NewApi")
    fun <T> getEventLiveData(event: String): WrapLivedata<T> {
        // A repeated name returns the existing instance, whatever T the caller asks for.
        var livedata: InnerWrapLivedata<T>? = liveDataMap[event] as InnerWrapLivedata<T>?
        if (livedata == null) {
            livedata = InnerWrapLivedata(event)
            liveDataMap[event] = livedata
        }
        return livedata
    }

    class InnerWrapLivedata<T>(private val eventName: String) : WrapLivedata<T>() {
        private var observerCount = 0

        private fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Decremented once per registration whose owner is destroyed. Example: observing
                // from two fragments gives a count of 2, and the entry is removed only after both
                // fragments are destroyed.
                observerCount--
                if (observerCount == 0) {
                    Log2.info(
                        tag,
                        "observerRemove :: 移除事件:$eventName,observerCount:$observerCount"
                    )
                    liveDataMap.remove(eventName)
                }
            }
        }

        fun registerObserver(owner: LifecycleOwner) {
            observerCount++
            Log2.info(
                tag,
                "observerRemove :: 注册事件:$eventName,observerCount:$observerCount"
            )
            // Every call adds a new lifecycle observer, even for the same owner. Two observe calls
            // on one owner count 2 and are both decremented on its destroy.
            owner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
                onLifecycleChanged(
                    owner,
                    event
                )
            })
        }

        public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            registerObserver(owner)
            // The count is raised before delegating. Plain observe is sticky, so it receives the
            // value already held.
            super.observe(owner, observer)
        }

        public override fun observeSticky(
            sticky: Boolean,
            owner: LifecycleOwner,
            observer: Observer<in T>
        ) {
            registerObserver(owner)
            super.observeSticky(sticky, owner, observer)
        }
    }
}
