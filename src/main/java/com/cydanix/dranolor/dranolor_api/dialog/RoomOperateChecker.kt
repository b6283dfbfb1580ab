/*
 * Checks whether the current room may be operated on; when it may not, it shows a toast giving the
 * reason and returns false.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common2.ToastUtils
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2

object RoomOperateChecker {
    fun checkOperatePermission(): Boolean {
        val state = DranoLorState
        // A null current room counts as having no permission. With permission, an ongoing gift PK
        // is checked before a running game, so only the PK tip shows if both apply.
        if (state.currentRoom?.hasGiftPkOperatePermission() == true) {
            if (state.currentRoom?.isGiftPk() == true) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.giftPkInProgressTip))
                return false
            }
            if (state.currentRoom?.isPlayingGame() == true) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.playingGameTip))
                return false
            }
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.noOperatePermissionTip))
            return false
        }
        return true
    }
}
