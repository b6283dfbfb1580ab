/*
 * A MutableLiveData that can hide the value it already holds when an observer registers. The
 * version field counts setValue calls, with -1 meaning no value has ever been set.
 * observeSticky(false) wraps the observer so the first dispatch is dropped if a value existed,
 * while observeSticky(true) observes normally.
 */
package com.alrivio.core.common.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Log2

open class WrapLivedata<T> : MutableLiveData<T>() {
    @Volatile
    private var version: Int = -1

    //非粘性观察：注册时已存在的值不会分发给观察者
    private fun observeVersioned(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : WrapObserver<T>() {
            override fun onChanged(t: T) {
                Log2.info(
                    LifecycleEventBus.tag,
                    "${hashCode()},mLastVersion:${this@WrapLivedata.version},version:$version"
                )
                // Example: one value has been set, so version is 0. The replay a new observer
                // receives arrives with the wrapper at -1 and is skipped, and the wrapper moves to
                // 0. The next setValue is then delivered.
                if (this@WrapLivedata.version <= -1 || version != -1) {
                    observer.onChanged(t)
                }
                ++version
            }
        })
    }

    /**
     * sticky 为 true 时，观察者也会收到注册前已发送的值
     */
    open fun observeSticky(sticky: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (!sticky) {
            observeVersioned(owner, observer)
        } else {
            super.observe(owner, observer)
        }
    }

    override fun setValue(value: T) {
        super.setValue(value)
        // Incremented only after super.setValue has dispatched. While the very first value is
        // being delivered, version is therefore still -1, so non-sticky observers receive it.
        version += 1
    }
}
