/*
 * Handles a game-end message. If the presenter's fragment is attached and the message carries
 * data, it marks whether the current room won, shows the end dialog and echoes the same data into
 * public chat as rich text.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.monopoly.bean.MonopolyEndMsg
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class EndMsgCollector(
    private val presenter: MonopolyPresenter
): FlowCollector<MonopolyEndMsg?> {

    override suspend fun emit(value: MonopolyEndMsg?) {
        AppLogger.d("MonopolyEndMsgBean -> $value", true)
        // A null value is still logged above and only stops at the data check below.
        if (!presenter.fragment.isAdded) return
        val msg = value?.data
        val roomId = DranoLorState.currentRoom?.id
        if (msg != null) {
            // True only when winId equals the current room id; with no current room the right side
            // is null.
            msg.isMyFamily = msg.winId == roomId
            presenter.showEndDialog(msg)
            //结束本地通知展示在公聊区
            val pub = PublicLiveChatMsgBean().also {
                it.meta_type = "rich_text"
                it.richTextBean = msg
            }
            presenter.view.showChatMessage(pub)
        }
    }
}
