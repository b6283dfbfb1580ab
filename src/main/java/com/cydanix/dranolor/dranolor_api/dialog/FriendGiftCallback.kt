/*
 * On a non-null gift, queues the playmate dialog for the member dialog's member with the same
 * priority and one-hour expiry as AddPlaymateAction; the gift itself is not passed on, and null
 * shows nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import dialogs.DialogHost
import app.dialog2.IdleTimer as DialogConfig
import com.alrivio.core.common.data.gift.Gift

class FriendGiftCallback(private val dialog: ThreeLiveMemberDialog) : Function1<Gift?, Unit> {
    override fun invoke(gift: Gift?) {
        if (gift != null) {
            DialogHost.showDialog(
                PublicLiveAddPlaymateDialog.newInstance(
                    dialog.mMemberInfo,
                    "live"
                ),
                config = DialogConfig().apply {
                    setPriority(10)
                    setExpireMillis(3600000L)
                }
            )
        }
    }
}
