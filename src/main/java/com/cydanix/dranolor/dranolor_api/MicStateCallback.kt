/*
 * Reports a mic request result through a CallbackSlot, dispatching 1 on success and 2 on failure.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot
import app.locale2.LocaleManager
import app.dranolor.state.DranoLorState
import app.common2.ToastUtils

internal class MicStateCallback(private val callback: CallbackSlot<Int>) : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, data: Any?) {
        if (success) {
            callback.dispatch(1)
            return
        }
        callback.dispatch(2)
        val room = DranoLorState.currentRoom
        // The hint is only shown when no mic seat is free
        val hasFreeSeat = room?.mic_areas?.any { it.uid == null } ?: false
        if (!hasFreeSeat) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.mic_full_tip))
        }
    }
}
