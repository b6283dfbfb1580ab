/*
 * Button handler for a hint dialog: the secondary button calls resetIncome on the owning dialog,
 * and the primary button does nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal class HintDialogListener(
    private val dialog: PublicLiveTopMenuDialogV2,
) : FamilyLiveHintDialog.ButtonListener {
    override fun onSecondaryClick(
        customTextHintDialog: FamilyLiveHintDialog,
    ) = dialog.resetIncome()

    override fun onPrimaryClick(
        customTextHintDialog: FamilyLiveHintDialog,
    ) = Unit
}
