/*
 * Animates the highest-quality equipment piece of an upgrade result from the event location toward
 * the view that the provider returns.
 */
package com.velneto.game.mining.component

import app.gift3.ViewLocationHelper
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean

internal suspend fun equipmentPieceAnimCoroutine(
  result: MiningGameUpgradeResultBean,
  component: MiningGameRootComponent,
  event: ViewLocationHelper.ViewLocationData
) {
  if (result.equipmentPieces.isNullOrEmpty()) return
  // When several pieces share the top quality, maxByOrNull keeps the first of them in the list.
  val piece = result.equipmentPieces?.maxByOrNull { it.quality }
  component.whackMoleViewProvider?.invoke()?.let { view ->
    component.inGameAnimComponent
      .playEquipmentPieceAnimIfAttached(piece, event, view)
  }
}
