/*
 * When an upgrade gives red packet points, this flies them from the event location to the red
 * packet view and passes them to updateRedPacketPoints. It then pulses the amount text, and the
 * pulse's end emits an event for the bean.
 */
package com.velneto.game.mining.component

import app.gift3.ViewLocationHelper
import app.utils.sound.ButtonAnimations
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.view.MiningGameView

internal suspend fun redPacketAnimCoroutine(
  result: MiningGameUpgradeResultBean,
  widget: MiningGameView,
  component: MiningGameRootComponent,
  event: ViewLocationHelper.ViewLocationData,
  bean: MiningGameInfoBean
) {
  // Zero or negative points mean there is nothing to animate or add.
  if (result.redPacketPoints <= 0) return

  val targetView = widget.binding.layoutFix.redPackageView
  val targetLocationData = ViewLocationHelper.getViewLocation(targetView)

  // If the callback is null, no fly animation runs, but the points are still updated below.
  component.upgradeFlyAnimCallback?.invoke(event, targetLocationData, result.redPacketPoints)
  component.updateRedPacketPoints(result.redPacketPoints)

  val targetPointsTextView = widget.binding.layoutFix.redPackageView.binding.amount
  val animator = ButtonAnimations.pulseButtonQuick(targetPointsTextView)
  animator.addListener(RedPacketAnimEndListener(bean))
  animator.start()
}
