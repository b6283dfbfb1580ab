/*
 * Refreshes the presenter's gold only for a CodeEvent with code 1; other codes are ignored.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.event.CodeEvent
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val presenter: MonopolyPresenter
) : FlowCollector<CodeEvent> {

    override suspend fun emit(value: CodeEvent) {
        if (value.code == 1) {
            presenter.refreshGold()
        }
    }
}
