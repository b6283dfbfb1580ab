/*
 * Holds one harvest bean and, when invoked, starts the root component's fly animation from the car
 * for that bean in the given scope.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.CoroutineScope

internal class ClaimSuccessHandler(
    private val component: MiningGameRootComponent,
    private val bean: MiningGameHarvestBean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        component.showFlyAnimFromCar(scope, bean)
    }
}
