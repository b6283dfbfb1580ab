/*
 * Handles boss-failure beans by asking the presenter for a delayed boss request, but only while
 * the fragment is added and the bean's room is the current room.
 */
package com.cydanix.dranolor.dranolor_api.boss

import bosslog.RoomBossLogger
import com.velneto.bean.RoomBossAttackMsgBean
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState

class BossFailHandler<T>(private val presenter: RoomBossPresenter) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		onBossFailMsg(value as RoomBossAttackMsgBean?)
	}

	suspend fun onBossFailMsg(it: RoomBossAttackMsgBean?) {
		if (!presenter.parentFragment.isAdded) {
			return
		}
		// A null bean passes only when there is no current room id either.
		if (it?.roomId != DranoLorState.currentRoom?.id) {
			return
		}
		presenter.callRequestRoomBossDelayed(3)
		RoomBossLogger.logMessage("ROOM_BOSS_FAIL:: it = $it", true)
	}
}
