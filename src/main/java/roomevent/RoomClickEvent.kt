package roomevent

import app.event.EventBase

/**
 * A click in the room's boss area, posted on FlowEventBus for RoomBossPresenter (BossEventCollector):
 * type 7 is the boss entrance, 1/2/4/5/6 open the boss page from the boss fragment's buttons.
 */
data class RoomClickEvent(val type: Int) : EventBase()
