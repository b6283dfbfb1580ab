package com.cydanix.member.info.frament

import com.alrivio.mvvm.CrashReporter
import loading.LoadingStateEvent

object HideLoadingAction : () -> Unit {
    override fun invoke() {
        // Posts LoadingStateEvent(false) to that class's channel on every invocation.
        CrashReporter.getInstance().with(LoadingStateEvent::class.java).postValue(LoadingStateEvent(false))
    }
}
