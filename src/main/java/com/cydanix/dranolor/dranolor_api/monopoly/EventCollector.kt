/*
 * Maps each MonopolyEvent type code to a presenter or navigation action. Codes 0 to 3 open or hide
 * the game fragment, 4, 7 and 9 request family info for the room, 5 and 6 route to family screens,
 * and 8 only records an analytics screen. Codes not listed do nothing.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.event.EventBusHelper
import app.event5.HandleExtrasEvent
import app.dranolor.state.DranoLorState
import app.router2.Router
import app.utils.sound.AnalyticsTracker2
import events.MonopolyEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class EventCollector(
    private val presenter: MonopolyPresenter
) : FlowCollector<MonopolyEvent> {

    override suspend fun emit(value: MonopolyEvent) {
        AppLogger.d("MonopolyEvent ${value.type}", true)
        // Type 0 opens the game and 1 hides it, while 2 and 3 both pass false for open and hide.
        when (value.type) {
            0 -> presenter.handleMonopolyFragment(true, false)
            1 -> presenter.handleMonopolyFragment(false, true)
            2 -> presenter.handleMonopolyFragment(false, false)
            3 -> presenter.handleMonopolyFragment(false, false)
            4, 7, 9 -> {
                if (!presenter.fragment.isAdded) return
                presenter.viewModel.requestMonopolyFamilyInfo(presenter.roomId, 1)
                // Type 9 also clears tip views; type 7 only refreshes family info.
                if (value.type == 9) {
                    AnalyticsTracker2.trackScreen("23")
                    presenter.clearTipViews()
                }
                if (value.type == 4) AnalyticsTracker2.trackScreen("24")
            }
            5 -> { //家族/家族加入游戏按钮点击
                if (!presenter.fragment.isAdded) return
                val currentRoom = DranoLorState.currentRoom
                // The && binds tighter than ||, so a family room or a room in mode 27, 20 or 28
                // posts the join event, and a null room falls through to the family tab route.
                if (currentRoom != null && currentRoom.isFamilyRoom()
                    || currentRoom?.mode == 27
                    || currentRoom?.mode == 20
                    || currentRoom?.mode == 28
                ) {
                    EventBusHelper.post2(HandleExtrasEvent("handle_join_family_click"))
                } else {
                    Router.route("/home/tab/family").navigate()
                }
            }
            6 -> {
                if (!presenter.fragment.isAdded) return
                Router.route("/home/tab/family/task").navigate()
            }
            8 -> {
                AnalyticsTracker2.trackScreen("21")
            }
        }
    }
}
