/*
 * Runs the go-on-mic action at once when the current room's mic cost type is 2 or its cost is
 * zero, and otherwise shows a dialog stating the cost whose buttons run either the go-on-mic or
 * the cancel action.
 */
package com.cydanix.dranolor.dranolor_api.utils

import com.cydanix.dranolor.dranolor_api.Strings
import com.alrivio.core.uikit.component.hintDialog
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.dranolor.state.DranoLorState

// 付费上麦检查
fun checkMicCost(upMicAction: () -> Unit, negativeAction: () -> Unit) {
    val room = DranoLorState.currentRoom
    val costType = room?.ext?.on_mic_cost?.cost_type
    if (costType != null && costType == 2) {
        return upMicAction()
    }
    // A missing room, extension or cost reads as 0, so with no room the action runs without a
    // prompt.
    val cost = room?.ext?.on_mic_cost?.cost ?: 0
    if (cost == 0) return upMicAction()// 费用为0
    val dialog = hintDialog {
        setHint(LocaleManager.getFormattedString(Strings.upMicCostHint, cost))
        setPositiveButton(LocaleManager.getString(Strings.upMicConfirm)) {
            upMicAction()
        }
        setNegativeButton(LocaleManager.getString(Strings.cancel)) {
            negativeAction()
        }
    }
    NavigationManager.showDialog(dialog)
}
