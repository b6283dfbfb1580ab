/*
 * Toggles the game-match loading view on the fragment's overlay, binding it with the captured bean
 * when showing is true and closing it otherwise.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.game_match.GmMatchingBean

class GameMatchLoadingBinder(private val showing: Boolean, private val fragment: PublicLiveFragment, private val bean: GmMatchingBean) : () -> Unit {
    override fun invoke() {
        if (showing) {
            // A null overlay makes either branch a no-op.
            fragment.mGameOverlayView?.bindGmLoadingView(bean)
        } else {
            fragment.mGameOverlayView?.closeGmLoadingView()
        }
    }
}
