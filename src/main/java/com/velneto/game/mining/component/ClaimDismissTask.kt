/*
 * Plays the fly-from-car animation for a harvest, then dismisses the root's loading dialog.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.CoroutineScope

/**
 * 播放從車飛出物品動畫後，銷毀掉 loading dialog。
 */
class ClaimDismissTask(
    private val component: MiningGameRootComponent,
    private val bean: MiningGameHarvestBean,
) {
    /**
     * Must be assigned before invoke, or reading the lateinit property throws.
     */
    lateinit var scope: CoroutineScope

    suspend operator fun invoke() {
        component.showFlyAnimFromCar(scope, bean)
        // Runs only after showFlyAnimFromCar returns.
        component.loadingDialog?.dismissAllowingStateLoss()
    }
}
