/*
 * Routes room click events to boss page actions on the presenter by their numeric type, logging
 * every event first. Some types open or close the page directly. Type 7 first hides the entry
 * tips, then decides between handling the boss fragment and a fresh boss info request.
 */
package com.cydanix.dranolor.dranolor_api.boss

import bosslog.RoomBossLogger
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState
import app.boss.RoomBossDisplayMode
import app.boss.isProgressComplete
import roomevent.RoomClickEvent

class BossEventCollector(private val presenter: RoomBossPresenter) : FlowCollector<RoomClickEvent> {
    override suspend fun emit(value: RoomClickEvent) {
        RoomBossLogger.logMessage("RoomBossEvent ${value.type}", true)
        // Types not matched here are only logged.
        when {
            value.type == 5
                    || value.type == 4
                    || value.type == 6 -> presenter.showBossPage(false, false)

            value.type == 2 -> presenter.showBossPage(
                true, true
            )

            value.type == 1 -> presenter.showBossPage(true)

            value.type == 7 -> {
                // Returning here ends emit for type 7 when the fragment is detached, after the log
                // line has already been written.
                if (presenter.parentFragment.isAdded.not()) return
                presenter.currentBinding?.entranceBinding?.entranceLayout?.let(presenter::callHideEntryTips)
                val it = presenter.roomBossViewModel.bossInfo.value
                // When the boss is hidden, the fragment is handled at once, with no network
                // request.
                if (presenter.bossState == RoomBossDisplayMode.Hide) {
                    presenter.callHandleRoomBossFragment(true, false, true)
                } else {
                    // The callback shows the open dialog while progress is incomplete and opens
                    // the boss page once it is complete.
                    presenter.roomBossViewModel.requestRoomBossInfo(
                        DranoLorState.currentRoom?.id, 1, false, false
                    ) { bossInfoBean ->
                        if (bossInfoBean.isProgressComplete().not()) presenter.callShowOpenDialog(bossInfoBean)
                        else presenter.showBossPage(true)
                    }
                }
            }
        }
    }
}
