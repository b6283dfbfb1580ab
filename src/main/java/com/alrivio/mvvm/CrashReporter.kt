package com.alrivio.mvvm

import com.alrivio.core.common.utils.lifecycle.LifecycleEventBus
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

/**
 * Event live data keyed by the event class: everyone asking for the same class shares one
 * LiveData, so a value posted on it reaches every observer of that class (the entries live in
 * LifecycleEventBus, under the class name).
 */
class CrashReporter private constructor() {

    fun <T> getLiveData(clazz: Class<out T>): WrapLivedata<T> = LifecycleEventBus.getEventLiveData(clazz.name)

    /** The same as [getLiveData]. */
    fun <T> with(clazz: Class<out T>): WrapLivedata<T> = getLiveData(clazz)

    /** The same as [getLiveData]. */
    fun <T> getEvent(clazz: Class<out T>): WrapLivedata<T> = getLiveData(clazz)

    companion object {
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE

        @JvmStatic
        fun appInstance(): CrashReporter = INSTANCE
    }
}
