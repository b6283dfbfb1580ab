/*
 * Passes the boss entry info of each boss enter event to the component's view; events without
 * info, or arriving while there is no view, are skipped.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import kotlinx.coroutines.flow.FlowCollector
import boss.BossEnterEvent

class BossEntranceCollector(val component: RichManSixBossEntranceComponent) :
    FlowCollector<BossEnterEvent> {
    override suspend fun emit(value: BossEnterEvent) {
        value.bossEnterInfo?.let {
            component.view?.updateView(it)
        }
    }
}
