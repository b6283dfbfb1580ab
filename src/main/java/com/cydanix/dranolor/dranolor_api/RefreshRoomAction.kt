package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

private class RefreshRoomAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        // No presenter means no rebind. The room comes from DranoLorState, not the fragment's
        // manager.
        val presenter = fragment.mDranoLorPresenter ?: return
        presenter.bindRoom(DranoLorState.currentRoom)
    }
}
