/*
 * Binds a DialogEvent to its fragment so exit-room handling can be passed around as a plain () ->
 * Unit.
 */
package com.cydanix.dranolor.dranolor_api

import app.event5.DialogEvent

class ExitRoomAction(
    private val fragment: PublicLiveFragment,
    private val event: DialogEvent,
) : () -> Unit {
    /**
     * 调用 handlerExitRoomImpl 执行退出房间。
     */
    override fun invoke() {
        fragment.handlerExitRoomImpl(event)
    }
}
