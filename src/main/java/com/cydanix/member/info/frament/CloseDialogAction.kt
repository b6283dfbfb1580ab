/*
 * Dialog button action that dismisses the current dialog through DialogManager.
 */
package com.cydanix.member.info.frament

import dialogs.DialogManager

internal object CloseDialogAction : () -> Unit {
    override fun invoke() { DialogManager.dismissDialog() }
}
