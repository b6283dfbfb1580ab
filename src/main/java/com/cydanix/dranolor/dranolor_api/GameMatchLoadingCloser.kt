/*
 * Closes the game-match loading view only while the fragment has a binding and GmManager still
 * holds matching info; missing info is logged and ignored.
 */
package com.cydanix.dranolor.dranolor_api

import android.util.Log
import app.gamematch.GmManager

class GameMatchLoadingCloser(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.mBinding != null) {
            val info = GmManager.matchingInfo
            if (info == null) {
                Log.i("GameMatch", "onGameMGCommonGameState, gameMatchingInfo == null")
                return
            }
            fragment.mGameOverlayView?.closeGmLoadingView()
        }
    }
}
