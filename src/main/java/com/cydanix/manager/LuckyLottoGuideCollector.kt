/*
 * Shows the lucky lotto guide dialog for each guide bean that arrives and ignores null values. The
 * dialog is passed to NavigationManager with an IdleTimer as its show configuration, counter 0 and
 * limit 100, and no timeout set.
 */
package com.cydanix.manager

import com.cydanix.dranolor.dranolor_api.lotto.LuckyLottoRewardDialog
import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import app.dialog2.IdleTimer
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.NavigationManager

object LuckyLottoGuideCollector : FlowCollector<LuckyLottoActivityGuideBean?> {
    override suspend fun emit(value: LuckyLottoActivityGuideBean?) {
        showGuideDialog(value)
    }

    private suspend fun showGuideDialog(guideAct: LuckyLottoActivityGuideBean?) {
        guideAct?.run {
            val idleTimer = IdleTimer().apply {
                this.counter = 0
                this.limit = 100
            }
            val dialog = LuckyLottoRewardDialog.newInstanceForGuide(this)
            NavigationManager.showDialog(dialog, dialogShowConfig = idleTimer)
        }
    }
}
