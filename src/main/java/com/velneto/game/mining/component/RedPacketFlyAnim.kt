package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.view.MiningGameView
import kotlinx.coroutines.CoroutineScope

class RedPacketFlyAnim(
    private val bean: MiningGameHarvestBean,
    private val scope: CoroutineScope,
    private val view: MiningGameView,
    private val component: MiningGameRootComponent
) {
    suspend operator fun invoke() {
        // Zero or negative points skip everything: the sound, the fly, the text update and the
        // counter animation. The root's playRedPacketEndAnim does this work.
        component.playRedPacketEndAnim(scope, bean, view)
    }
}
