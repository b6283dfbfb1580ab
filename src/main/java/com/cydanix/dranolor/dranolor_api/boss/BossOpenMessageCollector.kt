/*
 * Handles boss open messages. Messages for another room are posted to public chat. For the current
 * room it sets boss status 1, opens the page or shows entry tips, and dismisses the open dialog.
 */
package com.cydanix.dranolor.dranolor_api.boss

import app.config2.ConfigManager
import bosslog.RoomBossLogger
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.bean.RoomBossOpenMsgBean
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState

class BossOpenMessageCollector(private val presenter: RoomBossPresenter) : FlowCollector<RoomBossOpenMsgBean?> {
    override suspend fun emit(value: RoomBossOpenMsgBean?) {
        if (!presenter.parentFragment.isAdded) return
        // The room id is compared as a string, and a null message matches only when there is no
        // current room id.
        if (value?.roomId?.toString() != DranoLorState.currentRoom?.id) {
            presenter.liveView.showChatMessage(PublicLiveChatMsgBean().apply {
                meta_type = "room_boss_start"
                roomBossOpen = value
            })
            return
        }

        RoomBossLogger.logMessage("ROOM_BOSS_OPEN: it = $value", true)
        if (value?.roomId?.toString() != DranoLorState.currentRoom?.id) return
        // The status is updated before the auto-open choice, so the later page or tips see it.
        presenter.roomBossViewModel.updateBossStatus(1)
        val configuration = ConfigManager.activeConfigPref.get()
        val roomBossCfg = configuration?.room_boss_cfg
        // Either the presenter flag or the config flag enables auto-open, and a missing config
        // counts as false.
        val shouldAutoOpen = presenter.isNeedAutoOpenBoss || roomBossCfg?.isAutoForMsg == true
        RoomBossLogger.logMessage("ROOM_BOSS_OPEN shouldAutoOpen:$shouldAutoOpen isNeedAutoOpenBoss:${presenter.isNeedAutoOpenBoss} isAutoForMsg:${roomBossCfg?.isAutoForMsg}", true)
        if (shouldAutoOpen) {
            presenter.showBossPage(true)
        } else {
            presenter.callShowEnterTips()
        }
        // The dialog is dismissed after either branch.
        presenter.callDismissOpenDialog()
    }
}
