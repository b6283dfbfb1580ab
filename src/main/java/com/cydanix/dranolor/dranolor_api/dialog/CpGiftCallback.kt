/*
 * Opens the add-CP dialog for the member dialog's member with the gift it is given; a null gift
 * shows nothing, so a failed lookup ends silently.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import dialogs.DialogHost
import com.alrivio.core.common.data.gift.Gift

class CpGiftCallback(private val dialog: ThreeLiveMemberDialog) : Function1<Gift?, Unit> {
    override fun invoke(gift: Gift?) {
        if (gift != null) {
            DialogHost.showDialog(
                PublicLiveAddCpDialog.create(
                    dialog.mMemberInfo,
                    gift,
                    false,
                    false
                )
            )
        }
    }
}
