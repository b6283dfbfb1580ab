package com.cydanix.member.info.frament

import com.alrivio.mvvm.LiveDataBus
import loading.LoadingStateEvent

internal object LoadingStateReset : () -> Unit {
    /**
     * Posts false so LoadingStateEvent observers leave the loading state.
     */
    override fun invoke() { LiveDataBus.get().with(LoadingStateEvent::class.java).postValue(LoadingStateEvent(false)) }
}
