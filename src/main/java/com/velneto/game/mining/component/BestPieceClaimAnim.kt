/*
 * Plays the claim animation for a harvest's highest-quality equipment piece.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean

suspend fun MiningGameRootComponent.playBestPieceClaimAnim(bean: MiningGameHarvestBean) {
    val highest = bean.equipmentPieces?.maxByOrNull { it.quality }

    // Nothing plays if the provider is unset or returns null.
    whackMoleViewProvider?.invoke()?.let { v ->
        inGameAnimComponent.playClaimAnim(highest, v)
    }
}
