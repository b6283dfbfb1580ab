/*
 * Refreshes the entrance view with every boss info update, then opens the boss page or shows entry
 * tips, depending on the bean's flags.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.velneto.bean.RoomBossInfoBean
import kotlinx.coroutines.flow.FlowCollector
import app.boss.isProgressComplete

class BossInfoCollector(private val presenter: RoomBossPresenter) : FlowCollector<RoomBossInfoBean> {
    override suspend fun emit(value: RoomBossInfoBean) {
        presenter.callRefreshEnterView(value)
        // isHandleFragment wins, and guide tips are considered only when it is false.
        if (value.isHandleFragment) {
            presenter.showBossPage(value.isProgressComplete())
        } else if (value.isProgressComplete() && value.isHandleGuide) {
            presenter.callShowEnterTips()
        }
    }
}
