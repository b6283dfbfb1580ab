/*
 * Routes each incoming MonopolyBean by its source: beans with no source are dropped, excluded
 * sources switch auto-open off, and any other bean refreshes the entrance view before
 * onBeanReceived gets it.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.monopoly2.isSourceExcluded
import app.monopoly2.isSourceNone
import com.velneto.monopoly.bean.MonopolyBean
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class BeanCollector(
    private val presenter: MonopolyPresenter
): FlowCollector<MonopolyBean> {

    override suspend fun emit(value: MonopolyBean) {
        if (value.isSourceNone()) {
            AppLogger.d("MonopolyPresenter isDefaultSource -> ${value.isSourceNone()}", true)
            return
        }
        // Excluded beans stop here, so neither the entrance view nor onBeanReceived sees them.
        if (value.isSourceExcluded()) {
            AppLogger.d("MonopolyPresenter isError -> ${value.isSourceExcluded()}", true)
            presenter.notifyAutoOpenState(false)
            return
        }
        presenter.updateEntranceView(value)
        presenter.onBeanReceived(value)
    }
}
