package com.cydanix.member.info.frament

import com.alrivio.mvvm.CrashReporter
import event.DranoLorPresenter

object HideLoadingAction : () -> Unit {
    override fun invoke() {
        // Posts DranoLorPresenter(false) to that class's channel on every invocation.
        CrashReporter.getInstance().with(DranoLorPresenter::class.java).postValue(DranoLorPresenter(false))
    }
}
