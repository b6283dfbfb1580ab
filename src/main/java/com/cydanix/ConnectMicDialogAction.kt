/*
 * Shows a connect-mic dialog for an intimate room card event. When invoked, it picks the member
 * and chooses the big dialog if the current fragment is a ConversationFragment, or the small one
 * otherwise. It then fills the dialog with that member and the event's card and hands it to
 * NavigationManager.
 */
package com.cydanix

import app.dialog2.IdleTimer
import app.msg.event.IntimateRoomCardEvent
import app.navigation2.NavigationManager
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.conversation.dialog.ChatConnectMicBigDialog
import com.cydanix.msg.msg_api.conversation.dialog.ChatConnectMicSmallDialog
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 显示连麦弹窗
 */
internal class ConnectMicDialogAction(private val event: IntimateRoomCardEvent) : (Boolean, Member?) -> Unit {
    override fun invoke(isTry: Boolean, try_: Member?) {
        showConnectMicDialog(isTry, try_)
    }

    private fun showConnectMicDialog(isTry: Boolean, try_: Member?) {
        // With isTry the passed try_ member is used, even if it is null; otherwise the event's own
        // member is used.
        val member = if (isTry) try_ else event.member
        // The fragment check runs each time the action is invoked, so the dialog size follows
        // whichever fragment is current at that moment.
        val dialog: BaseDialogFragment = if (NavigationManager.getCurrentFragment() is ConversationFragment) {
            ChatConnectMicBigDialog().apply {
                bindData(
                    ChatConnectMicBigDialog.DialogData().also {
                        it.member = member
                        it.card = event.card
                    }
                )
            }
        } else {
            ChatConnectMicSmallDialog().apply {
                bindData(
                    ChatConnectMicSmallDialog.DialogData().also {
                        it.member = member
                        it.card = event.card
                    }
                )
            }
        }

        NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer())
    }
}
