/*
 * Animates the red packet points from an upgrade: it reports the flight from the start location to
 * the fixed red packet view through the root's callback, adds the points, then pulses the amount
 * label with a listener built from the game info.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.view.MiningGameView
import app.gift3.ViewLocationHelper
import app.utils.sound.ButtonAnimations

/**
 * 播放紅包飛入動畫,並回呼 upgradeCallback。
 */
class RedPacketAnimTask(
    private val upgradeResult: MiningGameUpgradeResultBean,
    private val view: MiningGameView,
    private val component: MiningGameRootComponent,
    private val startAnim: ViewLocationHelper.ViewLocationData,
    private val info: MiningGameInfoBean,
) {
    suspend operator fun invoke() {
        // Zero or negative points skip the whole sequence.
        if (upgradeResult.redPacketPoints <= 0) {
            return
        }
        val endAnim = ViewLocationHelper.getViewLocation(view.binding.layoutFix.redPackageView)
        // When no callback is set the flight is not reported, but the points are still added and
        // the label still pulses.
        component.upgradeFlyAnimCallback?.invoke(startAnim, endAnim, upgradeResult.redPacketPoints)
        component.updateRedPacketPoints(upgradeResult.redPacketPoints)
        val itemNumberView = view.binding.layoutFix.redPackageView.binding.amount
        val anim = ButtonAnimations.pulseButtonQuick(itemNumberView)
        anim.addListener(RedPacketAnimEndListener(info))
        anim.start()
    }
}
