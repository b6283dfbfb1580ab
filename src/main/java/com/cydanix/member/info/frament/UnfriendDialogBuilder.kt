/*
 * Fills the unfriend confirmation dialog with title, hint and two buttons in the same purple. The
 * positive button, labelled dismiss, is the empty UnfriendDismissAction. The negative button,
 * labelled unfriendConfirm, runs UnfriendAction against the fragment.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager
import member.route.StringIds

internal class UnfriendDialogBuilder(
    private val fragment: MemberInfoFragmentV2
) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(api: ButtonDialogApi) {
        api.setTitle(LocaleManager.getString(StringIds.unfriendTitle).toString())
        api.setHint(LocaleManager.getString(StringIds.unfriendContent).toString())
        api.setPositiveButton(LocaleManager.getString(StringIds.dismiss).toString(), UnfriendDismissAction)
        // The fragment's member id is read only when this button is clicked.
        api.setNegativeButton(LocaleManager.getString(StringIds.unfriendConfirm).toString(), UnfriendAction(fragment))
        api.setNegativeTextColor(Color.parseColor("#B241FF"))
        api.setPositiveTextColor(Color.parseColor("#B241FF"))
    }
}
