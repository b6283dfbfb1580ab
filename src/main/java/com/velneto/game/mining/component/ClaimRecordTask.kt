/*
 * Plays only the fly-from-car animation for a harvest; unlike ClaimDismissTask it leaves the
 * loading dialog open.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.CoroutineScope

/**
 * 播放從車飛出物品動畫。
 */
class ClaimRecordTask(
    private val component: MiningGameRootComponent,
    private val bean: MiningGameHarvestBean,
) {
    /**
     * Set before invoke; reading it unset throws.
     */
    lateinit var scope: CoroutineScope

    suspend operator fun invoke() {
        component.showFlyAnimFromCar(scope, bean)
    }
}
