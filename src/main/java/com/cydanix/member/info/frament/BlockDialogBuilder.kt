/*
 * Fills a two-button dialog for blocking or unblocking the member shown by MemberInfoFragmentV2,
 * reading the fragment's relation and target member only when invoked. The title depends on the
 * current block flag, then the intimacy relation, then the follow type. The confirm button gets a
 * BlockToggleAction, which reads the same block flag again at click time, and the cancel button
 * gets the empty BlockDismissAction.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager
import member.route.StringIds

internal class BlockDialogBuilder(
    private val fragment: MemberInfoFragmentV2
) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(api: ButtonDialogApi) {
        // A null relation or a null is_black counts as not blocked, so one of the block titles is
        // chosen; only is_black == true gives the unblock title.
        val title = if (fragment.mMemberRelation?.is_black != true) {
            // Intimacy relations 1 to 4 take priority over follow type; a null target member falls
            // through to the follow-type branch.
            if (arrayListOf(1, 2, 3, 4).contains(fragment.mTargetMember?.intimacy_relation)) {
                val relationshipStr = when (fragment.mTargetMember?.intimacy_relation) {
                    1 -> "Soulmate"
                    2 -> LocaleManager.getString(StringIds.intimacyRelation2)
                    3 -> LocaleManager.getString(StringIds.intimacyRelation3)
                    4 -> LocaleManager.getString(StringIds.intimacyRelation4)
                    else -> ""
                }
                LocaleManager.getString(StringIds.blockRelationTitle)
                // The relationship name fills both format arguments, e.g. relation 2 puts the
                // intimacyRelation2 text into blockRelationTitle twice, and a full-width question
                // mark is appended.
                LocaleManager.getFormattedString(StringIds.blockRelationTitle, relationshipStr, relationshipStr).toString() + "？"
            } else {
                // Follow types 1 and 3 get the followed title; any other value, including null,
                // gets the plain block title.
                if (fragment.mTargetMember?.follow_type == 1 || fragment.mTargetMember?.follow_type == 3) {
                    LocaleManager.getString(StringIds.blockFollowedTitle).toString() + "？"
                } else {
                    LocaleManager.getString(StringIds.blockTitle).toString() + "？"
                }
            }
        } else {
            LocaleManager.getString(StringIds.unblockTitle).toString() + "？"
        }
        
        api.setTitle(title)
        // The confirm label is blockConfirm in both the block and the unblock case.
        api.setPositiveButton(LocaleManager.getString(StringIds.blockConfirm).toString(), BlockToggleAction(fragment))
        api.setNegativeButton(LocaleManager.getString(StringIds.cancel).toString(), BlockDismissAction)
    }
}
