/*
 * Closes the member dialog, then queues a playmate dialog for that member, tagged "live", through
 * the shared dialog host.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import dialogs.DialogHost
import app.dialog2.IdleTimer as DialogConfig

class AddPlaymateAction(private val dialog: ThreeLiveMemberDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        DialogHost.showDialog(
            PublicLiveAddPlaymateDialog.newInstance(
                dialog.mMemberInfo,
                "live"
            ),
            config = DialogConfig().apply {
                setPriority(10)
                // 3600000 ms is one hour.
                setExpireMillis(3600000L)
            }
        )
    }
}
