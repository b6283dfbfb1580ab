/*
 * Turns a success flag into a code dispatched on the slot: 1 on success, 2 otherwise. The data
 * argument is ignored.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot

internal class ResultStateCallback(private val callback: CallbackSlot<Int>) : (Boolean, Any?) -> Unit {

    override fun invoke(isSuccess: Boolean, data: Any?) {
        if (isSuccess) {
            callback.dispatch(1)
        } else {
            callback.dispatch(2)
        }
    }
}
