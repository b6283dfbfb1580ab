/*
 * Debounced relation-button handler that picks its action from follow_type. Codes 0 and 2 call
 * applyFollow with "1" and log a follow click, 1 calls it with "2", and 3 opens a confirmation
 * dialog. A null member or any other code does nothing.
 */
package com.cydanix.member.info.frament

import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import dialogs.DialogManager
import app.analytics.track.EventTracker

internal class RelationButtonClickListener(private val member: Member?, private val fragment: MemberInfoFragment) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        when (member?.follow_type) {
            0 -> {
                fragment.mInfoViewModel?.applyFollow(member?.id, "1")
                EventTracker.trackPersonalClick("personal_page", "follow", member?.id)
            }
            // This branch uses the fragment's target member id rather than the listener's member,
            // and logs nothing.
            1 -> { fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2") }
            2 -> {
                fragment.mInfoViewModel?.applyFollow(member?.id, "1")
                EventTracker.trackPersonalClick("personal_page", "follow", member?.id)
            }
            // Confirming this dialog runs SetRelationAction, the same applyFollow with "2".
            3 -> {
                val dialog = hintDialog(builder = RelationHintDialogBuilder(fragment))
                DialogManager.showDialog(dialog)
            }
            else -> {}
        }
    }
}
