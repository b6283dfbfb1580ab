/*
 * Flies the upgrade result's card image from the event location toward the view that the provider
 * returns.
 */
package com.velneto.game.mining.component

import app.gift3.ViewLocationHelper
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import kotlinx.coroutines.delay

internal suspend fun cardAnimCoroutine(
  result: MiningGameUpgradeResultBean,
  component: MiningGameRootComponent,
  event: ViewLocationHelper.ViewLocationData
) {
  if (result.card_url == null) return

  // Waits 600 ms only when equipment pieces were also won, so the card does not fly at the same
  // moment; otherwise it flies at once.
  if (!result.equipmentPieces.isNullOrEmpty()) {
    delay(600)
  }
  component.whackMoleViewProvider?.invoke()?.let { view ->
    component.inGameAnimComponent
      .playFlyAnimationIfAttached(result.card_url, event, view)
  }
}
