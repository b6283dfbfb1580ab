/*
 * Sets up a button dialog with a fixed title, the error's message and one button that opens the
 * error's URL.
 */
package com.cydanix.member.info.frament

import locale.string
import com.cydanix.member.info.bean.ErrorInfo
import com.alrivio.core.uikit.component.ButtonDialogApi
import member.route.StringIds

class ErrorHintDialogBuilder(
    private val info: ErrorInfo?
) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle(string(StringIds.B).toString())
        // A null info or a null message gives an empty hint.
        hintDialog.setHint(info?.msg ?: "")
        hintDialog.setNoButton(true)
        hintDialog.setSingleButton(string(StringIds.H).toString(), OpenWebViewAction(info))
    }
}
