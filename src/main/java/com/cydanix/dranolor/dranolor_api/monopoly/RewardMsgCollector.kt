/*
 * Shows a reward message in public chat as rich text, but only while the presenter's fragment is
 * attached and the message belongs to the current room.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.monopoly.bean.MonopolyRewardMsgBean
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class RewardMsgCollector(
    private val presenter: MonopolyPresenter
): FlowCollector<MonopolyRewardMsgBean?> {

    override suspend fun emit(value: MonopolyRewardMsgBean?) {
        AppLogger.d("MonopolyRewardMsgBean -> $value", true)
        if (!presenter.fragment.isAdded) return
        val rich = value?.data
        val currentRoom = DranoLorState.currentRoom
        // A null value or null data is skipped; familyId is compared with the room id, so with no
        // current room it matches only a null familyId.
        if (rich != null && rich.familyId == currentRoom?.id) {
            //本地通知展示在公聊区
            val msg = PublicLiveChatMsgBean().also {
                it.meta_type = "rich_text"
                it.richTextBean = rich
            }
            presenter.view.showChatMessage(msg)
        }
    }
}
