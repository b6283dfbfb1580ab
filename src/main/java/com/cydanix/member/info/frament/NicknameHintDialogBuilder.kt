/*
 * Fills the apply-follow confirmation dialog for the fragment's target member. The positive cancel
 * button does nothing, and the negative confirm button sends the request through
 * NicknameChangeAction; both labels use the same purple.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager
import member.route.StringIds

internal class NicknameHintDialogBuilder(
    private val fragment: MemberInfoFragmentV2
) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(api: ButtonDialogApi) {
        // A null member or nickname puts an empty string into the title format.
        api.setTitle(LocaleManager.getFormattedString(StringIds.applyFollowTitle, fragment.mTargetMember?.nickname ?: "").toString())
        api.setPositiveButton(LocaleManager.getString(StringIds.cancel).toString(), NicknameDismissAction)
        // The target member is read again at click time, not when the dialog is built.
        api.setNegativeButton(LocaleManager.getString(StringIds.applyFollowConfirm).toString(), NicknameChangeAction(fragment))
        api.setNegativeTextColor(Color.parseColor("#B241FF"))
        api.setPositiveTextColor(Color.parseColor("#B241FF"))
    }
}
