/*
 * Asks the boss game engine to refresh strength, then gold coin, on each caravan update, but only
 * while both the parent and boss fragments are attached.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import kotlinx.coroutines.flow.FlowCollector

class CaravanInfoCollector(private val presenter: RoomBossPresenter) : FlowCollector<CaravanInfoBean> {
    override suspend fun emit(value: CaravanInfoBean) {
        if (!presenter.parentFragment.isAdded) return
        val bossFragment = presenter.bossFragment
        // The == true check also skips a null boss fragment.
        if (bossFragment?.isAdded == true) {
            bossFragment.sendEventToGameEngine("refresh_strength")
            bossFragment.sendEventToGameEngine("refresh_gold_coin")
        }
    }
}
