/*
 * An action that does nothing, for buttons that need a callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object PublicLiveTopMenuDialogNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
