/*
 * When a harvest carries red packet points, plays the red packet sound, fires the fly callback
 * toward the red package view, adds the points and pulses the amount text.
 */
package com.velneto.game.mining.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.view.MiningGameView
import app.utils.sound.ButtonAnimations
import app.utils.sound.SoundPlayUtils
import kotlinx.coroutines.CoroutineScope
import app.gift3.ViewLocationHelper

suspend fun MiningGameRootComponent.playRedPacketEndAnim(
    scope: CoroutineScope,
    bean: MiningGameHarvestBean,
    view: MiningGameView
) {
    // Zero or negative points skip the sound, flight, update and pulse altogether.
    if (bean.red_packet_points > 0) {
        // 红包结束音频
        SoundPlayUtils.play(
            scope,
            view.context,
            "mining_game_red_package.mp3",
            2
        )
        // 播放红包飞行结束动画
        var endPos = ViewLocationHelper.getViewLocation(view.binding.layoutFix.redPackageView)
        // Passes null as the first argument, the red package view's location as the end point, and
        // the point count.
        upgradeFlyAnimCallback?.invoke(null, endPos, bean.red_packet_points)
        updateRedPacketPoints(bean.red_packet_points)
        val anim: AnimatorSet =
            ButtonAnimations.pulseButtonSlow(view.binding.layoutFix.redPackageView.binding.amount)
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
            }
        })
        anim.start()
    }
}
