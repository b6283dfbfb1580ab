/*
 * Queries show type 2 for the current room via the presenter; SetShowTypeTwoCallback stores the
 * reply.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

internal class ApplyShowTypeTwo(private val fragment: PublicLiveFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mDranoLorPresenter?.queryRoomShowType(DranoLorState.currentRoom?.id, 2, SetShowTypeTwoCallback)
    }
}
