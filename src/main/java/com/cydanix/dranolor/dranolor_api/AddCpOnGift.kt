/*
 * Takes a gift that may be null, shows a PublicLiveAddCpDialog for the stored member through
 * NavigationManager, and passes the dialog's boolean result on to the callback slot.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member

internal class AddCpOnGift(
    private val member: Member,
    private val flag: Boolean,
    private val callback: CallbackSlot<Boolean>
) : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
        // The stored flag is passed through unchanged, the fourth argument is always false, and a
        // null gift is handed to the dialog as it is.
        NavigationManager.showDialog(
            PublicLiveAddCpDialog.create(this.member, gift, this.flag, false) { value ->
                this.callback.dispatch(value)
            })
    }
}
