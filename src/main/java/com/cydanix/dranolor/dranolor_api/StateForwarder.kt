/*
 * Forwards each boolean it receives, unchanged, to the wrapped callback slot.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot

internal class StateForwarder(private val callback: CallbackSlot<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.callback.dispatch(value)
    }
}
