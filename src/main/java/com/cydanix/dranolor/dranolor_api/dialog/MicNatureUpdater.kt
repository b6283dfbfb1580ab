/*
 * Callback that asks the dialog to refresh its mic nature UI each time it is invoked.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class MicNatureUpdater(private val dialog: PublicLiveMemberDialog) : () -> Unit {

    override fun invoke() {
        dialog.updateMicNatureUI()
    }
}
