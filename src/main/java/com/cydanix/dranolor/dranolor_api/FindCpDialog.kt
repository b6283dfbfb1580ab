/*
 * Fills a button dialog with the find-CP prompt and two localized buttons. Confirming leaves the
 * floating room, then opens the matching screen with the request type and event source as its
 * arguments.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import com.alrivio.core.uikit.component.ButtonDialogApi
import com.velneto.voice.match.findcp.FindCpMatchingFragment
import app.dranolor.floatview.DranoLorFloatManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager

/**
 * 找CP提示弹窗内容
 */
internal class FindCpDialog(private val requestType: Int, private val eventSource: String) : (ButtonDialogApi) -> Unit {

    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle(LocaleManager.getString2(StringRes2.find_cp_dialog_content))
        dialog.setPositiveButton(LocaleManager.getString2(StringRes2.find_cp_dialog_confirm)) {
            // Runs before navigation, so the floating room is left before the matching screen is
            // opened.
            DranoLorFloatManager.quitFloatRoom(false)
            val bundle = Bundle()
            // A request type of 0 leaves the key out of the bundle entirely.
            if (this@FindCpDialog.requestType != 0) {
                bundle.putInt("request_type", this@FindCpDialog.requestType)
            }
            bundle.putString("event_source", eventSource)
            NavigationManager.navigate(FindCpMatchingFragment().also { it.arguments = bundle })
        }
        dialog.setNegativeButton(LocaleManager.getString2(StringRes2.find_cp_dialog_cancel)) {

        }
    }
}
