/*
 * Reacts to dice-change messages from a flow: when the fragment is still attached and the
 * message's userId matches the signed-in member, it writes the new dice total and level limit into
 * the view model's current monopoly info and then refreshes the presenter's entrance view.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.auth5.AuthManager
import com.velneto.monopoly.bean.MonopolyDiceChangeMsg
import kotlinx.coroutines.flow.FlowCollector
import log.LogUtil

class MonopolyDiceChangeCollector<T>(private val presenter: MonopolyPresenter): FlowCollector<MonopolyDiceChangeMsg?> {

    override suspend fun emit(value: MonopolyDiceChangeMsg?) {
        onDiceChanged(value)
    }

    suspend fun onDiceChanged(msg: MonopolyDiceChangeMsg?) {
        LogUtil.d("MonopolyEndMsgBean -> $msg", true)
        if (!presenter.fragment.isAdded) return
        val data = msg?.data
        val memberId = AuthManager.getMemberManager().memberInfo.member_id
        val userId = data?.userId ?: ""
        // A missing totalDice or levelLimit is written as 0, and the current info object is
        // changed in place before being handed to updateEntranceView.
        if (memberId == userId) {
            (presenter.viewModel.monopolyInfo.value.totalDice) =  (data?.totalDice ?: 0)
            (presenter.viewModel.monopolyInfo.value.levelLimit) = (data?.levelLimit ?: 0)
            presenter.updateEntranceView(presenter.viewModel.monopolyInfo.value)
        }
    }
}
