package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean

/**
 * Plays the fly animation for the harvested equipment piece with the highest quality.
 */
class BestEquipmentFlyAnim(
    private val bean: MiningGameHarvestBean,
    private val component: MiningGameRootComponent
) {
    suspend operator fun invoke() {
        // Null when pieces are null or empty. On a tie, the first piece with top quality wins.
        val best = bean.equipmentPieces?.maxByOrNull { it.quality }
        // The claim animation flies to the root's click view; without one nothing plays.
        component.whackMoleViewProvider?.invoke()?.let {
            component.inGameAnimComponent.playClaimAnim(best, it)
        }
    }
}
