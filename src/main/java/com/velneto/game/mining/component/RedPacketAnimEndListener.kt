/*
 * Animator listener that posts UpgradeRedPackageAnimEnd with the info bean to FlowEventBus when
 * the red packet pulse ends, including after a cancel.
 */
package com.velneto.game.mining.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.mining.model.MiningEvent
import app.event.FlowEventBus
import com.velneto.game.mining.bean.MiningGameInfoBean

internal class RedPacketAnimEndListener(val bean: MiningGameInfoBean) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    FlowEventBus.tryEmit(MiningEvent.UpgradeRedPackageAnimEnd(bean))
  }

}
