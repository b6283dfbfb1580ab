/*
 * Calls applyMicNum with 2 for the current room; without a presenter nothing happens.
 */
package com.cydanix.dranolor.dranolor_api

private class RoomStatusAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.mDranoLorPresenter ?: return
        val roomId = fragment.mDranoLorManager?.currentRoom?.id
        presenter.applyMicNum(roomId, 2)
    }
}
