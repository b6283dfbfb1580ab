/*
 * On a mining upgrade that reaches the configured limit level, it re-renders the entrance view
 * from the presenter's current bean after one second.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import app.config2.ConfigManager
import app.mining.model.MiningEvent.MiningUpGradeEvent as MiningUpgradeEvent
import com.alrivio.feature.config.bean.AppConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RewardCollector(
    private val presenter: MonopolyPresenter
) : FlowCollector<MiningUpgradeEvent> {

    override suspend fun emit(value: MiningUpgradeEvent) {
        // Falls back to 4 when there is no config, productLab or limit value; with that default,
        // newLevel 4 triggers the refresh and 5 does not.
        val monopolyMineLimitLevel =
            (ConfigManager.activeConfigPref.get() as AppConfiguration?)?.productLab?.monopolyMineLimitLevel
                ?: 4
        if (value.newLevel == monopolyMineLimitLevel) {
            presenter.bean?.let {
                delay(1000)
                presenter.updateEntranceView(it)
            }
        }
    }
}
