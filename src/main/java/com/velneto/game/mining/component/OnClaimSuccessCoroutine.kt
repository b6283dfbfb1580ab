/*
 * On a successful claim, this starts the fly animation from the car with the harvest data, then
 * dismisses the loading dialog.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.CoroutineScope

suspend fun onClaimSuccessCoroutine(
  coroutineScope: CoroutineScope,
  component: MiningGameRootComponent,
  data: MiningGameHarvestBean
) {
  component.showFlyAnimFromCar(coroutineScope, data)
  component.dismissLoadingDialog()
}
