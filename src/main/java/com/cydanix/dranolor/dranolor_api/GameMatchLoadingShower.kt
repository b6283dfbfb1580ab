/*
 * Shows the game overlay, hides the top view and binds the loading view with GmManager's current
 * matching info, only while the fragment has a binding.
 */
package com.cydanix.dranolor.dranolor_api

import app.gamematch.GmManager
import com.cydanix.ViewUtils

class GameMatchLoadingShower(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.mBinding != null) {
            // Returns before touching any view when there is no matching info.
            val info = GmManager.matchingInfo ?: return
            fragment.mGameOverlayView?.show()
            fragment.mBinding?.topView?.let { ViewUtils.hide(it) }
            fragment.mGameOverlayView?.bindGmLoadingView(info)
        }
    }
}
