/*
 * Fills the relation prompt's button dialog with a title and a message. It binds the cancel button
 * to NoopRelationAction and the confirm button to SetRelationAction for the same fragment.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.uikit.component.ButtonDialogApi
import resource.ResourceHelper as ResourceText
import strings.StringKeys

internal class RelationHintDialogBuilder(private val fragment: MemberInfoFragment) : (ButtonDialogApi) -> Unit {
    override fun invoke(b: ButtonDialogApi) {
        // Appending "" gives each setter a plain String.
        b.setTitle(ResourceText.getString(StringKeys.relationDialogTitle) + "")
        b.setHint(ResourceText.getString(StringKeys.relationDialogMessage) + "")
        b.setNegativeButton(ResourceText.getString(StringKeys.relationDialogCancel) + "", NoopRelationAction)
        b.setPositiveButton(ResourceText.getString(StringKeys.relationDialogConfirm) + "", SetRelationAction(fragment))
    }
}
