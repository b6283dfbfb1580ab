/*
 * Button listener for the income hint dialog: the secondary button resets the income through the
 * dialog, while the primary button does nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class PublicLiveTopMenuDialogIncomeHintListener(private val dialog: PublicLiveTopMenuDialog) :
        FamilyLiveHintDialog.ButtonListener {
    override fun onSecondaryClick(customTextHintDialog: FamilyLiveHintDialog) {
        dialog.resetIncome()
    }

    override fun onPrimaryClick(customTextHintDialog: FamilyLiveHintDialog) {
    }
}
