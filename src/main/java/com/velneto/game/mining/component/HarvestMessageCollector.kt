/*
 * Handles each harvest result: failures are dropped silently, while successes wait 500 ms, run the
 * view's pre-claim hook, then pass the bean to onClaimSuccess.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 採集訊息的回傳處理：失敗時忽略，成功時 delay 後執行 before hook 並交給 onClaimSuccess。
 */
class HarvestMessageCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<Result<MiningGameHarvestBean>> {
    override suspend fun emit(value: Result<MiningGameHarvestBean>) {
        // With no view attached the hook is skipped but onClaimSuccess still runs.
        value.fold(
            onSuccess = {
                delay(500)
                component.view?.onClickClaimBefore()
                component.onClaimSuccess(value.getOrNull())
            },
            onFailure = {},
        )
    }
}
