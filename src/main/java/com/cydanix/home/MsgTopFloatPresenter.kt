/*
 * Shows a floating banner for a moment notification over the activity's content view, unless that
 * conversation is already on screen.
 */
package com.cydanix.home

import app.msg.event.MomentNotificationEvent
import app.router2.Router
import android.view.ViewGroup
import com.cydanix.msg.msg_api.view.MsgTopFloatView

internal class MsgTopFloatPresenter(
    private val event: MomentNotificationEvent,
    private val fragment: MainFragment,
) : () -> Unit {

    override fun invoke() {
        // A null or non-Boolean route answer counts as not visible, so the banner can still show.
        val isVisible = Router.navigateWithParams(
            "/is/showing/conversation",
            Pair("conversation_id", event.conversationId)
        ) as? Boolean ?: false

        // Desktop button steps 2 to 4 are left out, and the event must ask for a push.
        if (!isVisible &&
            event.metaType != "DeskTopButtonStep2" &&
            event.metaType != "DeskTopButtonStep3" &&
            event.metaType != "DeskTopButtonStep4" &&
            event.showPush
        ) {
            // Nothing happens without a context, and a missing activity passes a null parent to
            // attachParent.
            fragment.context?.let { ctx ->
                MsgTopFloatView(ctx).apply {
                    val contentView =
                        fragment.activity?.findViewById<ViewGroup>(android.R.id.content)
                    attachParent(contentView)
                    // The current tab index is written into the event before showMsg receives it.
                    event.currentTabIndex = fragment.curTabIndex
                    showMsg(event)
                }
            }
        }
    }
}
