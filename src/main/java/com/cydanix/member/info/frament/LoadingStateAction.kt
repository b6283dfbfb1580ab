package com.cydanix.member.info.frament

import events.DranoLorPresenter
import com.alrivio.mvvm.CrashReporter

/**
 * Posts DranoLorPresenter(false) to the live data that CrashReporter keys by that class.
 */
internal object LoadingStateAction : Function0<Unit> {
    override fun invoke() {
        CrashReporter.getInstance().getLiveData(DranoLorPresenter::class.java).postValue(DranoLorPresenter(false))
    }
}
