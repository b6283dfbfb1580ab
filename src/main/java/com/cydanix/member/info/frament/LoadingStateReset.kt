/*
 * Action that posts LoadingStateEvent(false) to the channel CrashReporter gives for that event
 * class.
 */
package com.cydanix.member.info.frament

import com.alrivio.mvvm.CrashReporter
import loading.LoadingStateEvent

internal object LoadingStateReset : () -> Unit {
    override fun invoke() { CrashReporter.getInstance().with(LoadingStateEvent::class.java).postValue(LoadingStateEvent(false)) }
}
