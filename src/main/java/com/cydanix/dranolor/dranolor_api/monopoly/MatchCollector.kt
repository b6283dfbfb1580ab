/*
 * Acts only on match results the user clicked: a started match opens the game fragment, any other
 * status shows the match-fail dialog, and non-click results are only logged.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import com.velneto.monopoly.bean.MonopolyMatchBean
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class MatchCollector(
    private val presenter: MonopolyPresenter
) : FlowCollector<MonopolyMatchBean> {

    override suspend fun emit(value: MonopolyMatchBean) {
        AppLogger.d("MonopolyMatchBean -> isClick:${value.isClick()} status:${value.status}", true)
        if (value.isClick()) {
            if (value.isStart()) {
                presenter.handleMonopolyFragment(isOpenGame = true, isHideGame = false)
            } else {
                presenter.showMatchFailDialog(value)
            }
        }
    }
}
