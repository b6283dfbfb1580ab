/*
 * Copies room experience from beans for the routed room into the boss info and refreshes the entry
 * view. Once that experience passes the needed amount, it shows the entry tip a single time.
 */
package com.cydanix.dranolor.dranolor_api.boss

import bosslog.RoomBossLogger
import com.alrivio.core.common.data.live.RoomExpMsgBean
import kotlinx.coroutines.flow.FlowCollector
import app.router2.Router

class RoomExpHandler<T>(private val presenter: RoomBossPresenter) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		onRoomExpMsg(value as RoomExpMsgBean?)
	}

	suspend fun onRoomExpMsg(it: RoomExpMsgBean?) {
		val roomId = Router.method("/get/room_id") as? Int ?: return
		// A null bean always returns here, since null never equals an Int.
		if (it?.roomId != roomId) {
			return
		}
		val bossInfoBean = presenter.roomBossViewModel.bossInfo.value
		bossInfoBean.roomExp = it.roomExp
		presenter.callRefreshEnterView(bossInfoBean)
		RoomBossLogger.logMessage("RoomBossEnterView roomExp: ${it.roomExp} needExp: ${bossInfoBean.needExp}", true)
		// The experience must exceed needExp strictly; isBossPageShown then stops any repeat tip.
		if (it.roomExp > bossInfoBean.needExp && presenter.isEnterShown) {
			if (!presenter.readBossActive() && !presenter.isEntryTipShowing) {
				if (!presenter.isBossPageShown) {
					presenter.isBossPageShown = true
					presenter.callShowEnterTips()
				}
			}
		}
	}
}
