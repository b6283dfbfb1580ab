package com.cydanix.member.info.frament

import loading.LoadingStateEvent
import com.alrivio.mvvm.CrashReporter

/**
 * Posts LoadingStateEvent(false) to the live data that CrashReporter keys by that class.
 */
internal object LoadingStateAction : Function0<Unit> {
    override fun invoke() {
        CrashReporter.getInstance().getLiveData(LoadingStateEvent::class.java).postValue(LoadingStateEvent(false))
    }
}
