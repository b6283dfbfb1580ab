package com.cydanix.dranolor.dranolor_api.monopoly

import app.monopoly2.MonopolyBeanExt
import com.velneto.monopoly.bean.MonopolyBean
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class BeanCollector(
    private val presenter: MonopolyPresenter
): FlowCollector<MonopolyBean> {

    override suspend fun emit(value: MonopolyBean) {
        // Beans with no source are dropped and leave the entrance untouched.
        if (MonopolyBeanExt.isSourceNone(value)) {
            AppLogger.d("MonopolyPresenter isDefaultSource -> ${MonopolyBeanExt.isSourceNone(value)}", true)
            return
        }
        // Excluded sources switch auto-open off and stop here, so neither the entrance nor
        // dispatch sees them.
        if (MonopolyBeanExt.isSourceExcluded(value)) {
            AppLogger.d("MonopolyPresenter isError -> ${MonopolyBeanExt.isSourceExcluded(value)}", true)
            presenter.notifyAutoOpen(false)
            return
        }
        presenter.updateEntrance(value)
        presenter.dispatchBean(value)
    }
}
