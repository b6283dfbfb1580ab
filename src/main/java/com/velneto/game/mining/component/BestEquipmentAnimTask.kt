/*
 * Plays the fly animation for the one highest-quality equipment piece in an upgrade result, from
 * the given start location to the view the root component supplies.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import app.gift3.ViewLocationHelper

/**
 * 顯示最高品階裝備動畫。
 */
class BestEquipmentAnimTask(
    private val upgradeResult: MiningGameUpgradeResultBean,
    private val component: MiningGameRootComponent,
    private val anim: ViewLocationHelper.ViewLocationData,
) {
    suspend operator fun invoke() {
        // A null or empty piece list ends the task; on equal quality the first such piece is used.
        val bestEquipmentPiece = upgradeResult.equipmentPieces?.maxByOrNull { it.quality } ?: return
        // The piece flies to the root's click view; without one nothing plays.
        component.whackMoleViewProvider?.invoke()?.let {
            component.inGameAnimComponent.playEquipmentPieceAnim(bestEquipmentPiece, anim, it)
        }
    }
}
