/*
 * Error callback that reacts to exactly one code. For 17000 it builds a hint dialog from the error
 * info and shows it; null info and every other code are ignored.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.info.bean.ErrorInfo
import com.alrivio.core.uikit.component.hintDialog
import dialogs.DialogManager

object ErrorCodeHandler : (ErrorInfo?) -> Unit {
    override fun invoke(info: ErrorInfo?) {
        if (info?.code == 17000) {
            val dialog = hintDialog(builder = ErrorHintDialogBuilder(info))
            DialogManager.showDialog(dialog)
        }
    }
}
