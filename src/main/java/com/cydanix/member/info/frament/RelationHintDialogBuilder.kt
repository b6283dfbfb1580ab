package com.cydanix.member.info.frament

import com.alrivio.core.uikit.component.HintDialogBuilder
import resource.ResourceHelper as ResourceText
import strings.StringKeys

internal class RelationHintDialogBuilder(private val fragment: MemberInfoFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(b: HintDialogBuilder) {
        b.title(ResourceText.getString(StringKeys.relationDialogTitle) + "")
        b.message(ResourceText.getString(StringKeys.relationDialogMessage) + "")
        b.negativeButton(ResourceText.getString(StringKeys.relationDialogCancel) + "", NoopRelationAction)
        // Only the positive button changes state, through SetRelationAction; the negative one runs
        // NoopRelationAction, so cancelling sends no follow update.
        b.positiveButton(ResourceText.getString(StringKeys.relationDialogConfirm) + "", SetRelationAction(fragment))
    }
}
