package com.cydanix.member.info.frament

import androidx.fragment.app.DialogFragment
import app.navigation2.NavigationManager
import com.cydanix.member.info.bean.ErrorInfo
import com.alrivio.core.uikit.component.hintDialog

/**
 * ErrorDialogHandler: named object implementing `(ErrorInfo?) -> Unit`.
 * Shows a hint dialog when the error code is 17000.
 */
object ErrorDialogHandler : (ErrorInfo?) -> Unit {
    override fun invoke(it: ErrorInfo?) {
        // A null info or any code other than 17000 is ignored; only that code builds the dialog
        // and shows it through NavigationManager.
        if (it != null && it.code == 17000) {
            val dialog: DialogFragment =
                hintDialog(builder = 
                    ErrorHintDialogBuilder(it)
                )
            NavigationManager.showDialog(dialog)
        }
    }
}
