/*
 * Leaves the game room from the top menu: runs the dialog's quit callback if set, tells GmManager
 * the user exited, closes the dialog, then reports a "not_begin" game event.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.state.DranoLorState
import app.gamematch.GmManager
import game.GameEntryManager

class PublicLiveTopMenuDialogQuitAction(private val dialog: PublicLiveTopMenuDialog) : () -> Unit {
    override fun invoke() {
        dialog.mQuitCallback?.invoke()
        GmManager.onSelfExitGameRoom()
        dialog.dismissAllowingStateLoss()
        val gameEntryManager = GameEntryManager
        // The room id is parsed from text; a missing or non-numeric id is passed as null.
        gameEntryManager
                ?.reportGameEvent(
                        gameEntryManager.getCurrentGameId(),
                        DranoLorState.currentRoom?.id?.toIntOrNull(),
                        "not_begin",
                )
    }
}
