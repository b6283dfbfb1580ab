package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class HarvestCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<Result<MiningGameHarvestBean>> {

    override suspend fun emit(value: Result<MiningGameHarvestBean>) {
        // Failed harvests are ignored; successful ones are shown after a short pause.
        if (!value.isSuccess) return
        delay(500)
        // A null view skips the pre-claim hook, but onClaimSuccess still runs.
        component.view?.onClickClaimBefore()
        // Never null here, since failures returned early.
        component.onClaimSuccess(value.getOrNull())
    }
}
