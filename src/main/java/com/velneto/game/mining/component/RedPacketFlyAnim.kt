/*
 * Plays the red packet reward for one harvest: a sound looped twice, a fly toward the red packet
 * end view through the upgrade callback, an update of the mineral text, then an animator on the
 * count view whose end listener receives the mining info.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.view.MiningGameView
import flyanim.FlyAnimHelper
import effect.AnimUtils
import effect.SoundPlayer
import kotlinx.coroutines.CoroutineScope

class RedPacketFlyAnim(
    private val bean: MiningGameHarvestBean,
    private val scope: CoroutineScope,
    private val view: MiningGameView,
    private val component: MiningGameComponent
) {
    suspend operator fun invoke() {
        // Zero or negative points mean no red packet, so no sound, callback or animation runs.
        if (bean.red_packet_points <= 0) return

        SoundPlayer.play(
            scope = scope,
            context = view.context,
            assetName = "mining_game_red_package.mp3",
            loopCount = 2
        )

        val targetView = view.binding.gameContent.animRedPackageEnd
        val target = FlyAnimHelper.createTarget(targetView)
        component.upgradeCallback?.invoke(null, target, bean.red_packet_points)
        component.dispatchUpdateMineralText(bean.red_packet_points)

        val redPackageView = view.binding.gameContent.redPackageBar.binding.redPackageCount
        val set = AnimUtils.createAnimatorSet(redPackageView)
        // The listener is added before start so it is in place when the animator set ends.
        set.addListener(RedPacketAnimEndListener(component.miningInfo))
        set.start()
    }
}
