/*
 * Asks the container's presenter, when one is set, to go up on mic in the current room with
 * argument 2. The room id may be null.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.dranolor.state.DranoLorState

/** 使用 mPresenter 处理当前房间 */
private class PresenterRoomAction(
    private val c: PublicLiveThreeMicContainer
) : () -> Unit {
    override fun invoke() {
        val presenter = c.mPresenter
        if (presenter != null) {
            val room = DranoLorState.currentRoom
            presenter.upMic(room?.id, 2)
        }
    }
}
