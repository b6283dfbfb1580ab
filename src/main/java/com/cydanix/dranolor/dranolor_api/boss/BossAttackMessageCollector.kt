/*
 * Turns boss attack messages into public chat lines for the room currently shown, and schedules a
 * delayed boss request once an attack reports the fight as over.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.bean.RoomBossAttackMsgBean
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState
import app.boss.buildPublicMessages

class BossAttackMessageCollector(private val presenter: RoomBossPresenter) : FlowCollector<RoomBossAttackMsgBean?> {
    override suspend fun emit(value: RoomBossAttackMsgBean?) {
        // Messages that arrive while the parent fragment is detached are dropped before any UI is
        // touched.
        if (!presenter.parentFragment.isAdded) return
        // The ids are compared directly, so a null message passes only when there is no current
        // room id, and the let block then skips it.
        if (value?.roomId != DranoLorState.currentRoom?.id) return
        value?.let {
            if (it.isOver) presenter.callRequestRoomBossDelayed(2)
            // Each built content becomes its own chat message tagged "room_boss_attack", in list
            // order.
            it.buildPublicMessages().forEach { content ->
                presenter.liveView.showChatMessage(PublicLiveChatMsgBean().apply {
                    meta_type = "room_boss_attack"
                    roomBossAttack = content
                })
            }
        }
    }
}
