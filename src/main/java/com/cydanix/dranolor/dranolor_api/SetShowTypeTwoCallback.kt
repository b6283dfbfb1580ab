/*
 * Sets the current room's show_type to showType, null included, without checking success.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

internal object SetShowTypeTwoCallback : Function2<Boolean, Int?, Unit> {
    override fun invoke(success: Boolean, showType: Int?) {
        DranoLorState.currentRoom?.show_type = showType
    }
}
