/*
 * Confirm action of the super-close hint; it asks the dialog to super-close the room.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class PublicLiveTopMenuDialogSuperCloseAction(private val dialog: PublicLiveTopMenuDialog) : () ->
        Unit {
    override fun invoke() {
        dialog.superCloseRoom()
    }
}
