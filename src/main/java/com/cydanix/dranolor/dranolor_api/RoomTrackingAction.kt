/*
 * Refreshes the fragment's room through its presenter when one exists, then clears a recorded
 * scene.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.floatview.SceneTimeRecorder

private class RoomTrackingAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.mDranoLorPresenter
        if (presenter != null) {
            presenter.refreshRoom(fragment.roomId)
        }
        // This runs even when there is no presenter.
        SceneTimeRecorder.clearScene(1)
    }
}
