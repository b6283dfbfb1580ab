/*
 * For each withdraw event, logs it, hands it to the presenter, waits 500 ms, then requests the
 * boss with both flags set to the opposite of canWithdraw.
 */
package com.cydanix.dranolor.dranolor_api.boss

import bosslog.RoomBossLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.event.WithdrawEvent

class WithdrawEventCollector(
    private val presenter: RoomBossPresenter
) : FlowCollector<WithdrawEvent> {
    override suspend fun emit(value: WithdrawEvent) {
        RoomBossLogger.logMessage("WidthDrawEvent ${value.canWithdraw}", true)
        presenter.setConnectionCallback(value)
        // The delay suspends this collector, so later events wait behind it.
        delay(500)
        presenter.callRequestRoomBoss(
            4,
            !value.canWithdraw,
            !value.canWithdraw
        )
    }
}
