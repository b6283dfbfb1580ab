/*
 * Suspends while the component requests data and updates its view.
 */
package com.velneto.game.mining.component

internal suspend fun requestUpgradeCoroutine2(
  component: MiningGameRootComponent
) {
  component.requestDataAndUpdateView()
}
