/*
 * Fills a button dialog's title and its two buttons for one conversation. The title is chosen from
 * the fragment's state at invoke time: a blocked relation comes first, then intimacy relations 1
 * to 4, then the follow type, and otherwise a default hint, and each title ends with a full-width
 * question mark. Confirm is wired to ToggleBlockAction with the fragment and the conversation, and
 * cancel to NoOpBlockAction.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager
import app.msgapi.StringResIds

class RelationHintDialogConfig(private val fragment: ConversationFragment, private val bean: ConversationBean) :
    Function1<ButtonDialogApi, Unit> {
    override fun invoke(b: ButtonDialogApi) {
        var str = ""
        // is_black is checked first, so a blocked target gets the blocked hint whatever its
        // intimacy or follow values; a null currentRelation falls through to the other branches.
        if (fragment.currentRelation?.is_black == true) {
            str = LocaleManager.getString2(StringResIds.relationHintBlacked) + "？"
        } else {
            fun getRelationShipString(relation: Int?): String {
                // Relation 1 uses a fixed English name rather than a localized string, and 2 to 4
                // read localized names; the empty-string case is not reached, because only 1 to 4
                // enter this branch.
                return when (relation) {
                    1 -> "Soulmate"
                    2 -> LocaleManager.getString2(StringResIds.intimacyRelationName2)
                    3 -> LocaleManager.getString2(StringResIds.intimacyRelationName3)
                    4 -> LocaleManager.getString2(StringResIds.intimacyRelationName4)
                    else -> ""
                }
            }

            // A null targetMember or a null relation fails this check and falls through to the
            // follow-type hints.
            if (arrayListOf(
                    1,
                    2,
                    3,
                    4
                ).contains(fragment.targetMember?.intimacy_relation)
            ) {
                val relationName = getRelationShipString(fragment.targetMember?.intimacy_relation)
                LocaleManager.getString2(StringResIds.relationHintWithName)
                // The relation name fills both format arguments; relation 3, for example, puts
                // intimacyRelationName3 into both placeholders.
                str =
                    LocaleManager.getFormattedString(
                        StringResIds.relationHintWithName,
                        relationName,
                        relationName
                    ) + "？"
            } else {
                // follow_type 1 and 3 both give the following hint; any other value, including
                // null, gives the default hint.
                if (fragment.targetMember?.follow_type == 1)
                    str = LocaleManager.getString2(StringResIds.relationHintFollowing) + "？"
                else if (fragment.targetMember?.follow_type == 3)
                    str = LocaleManager.getString2(StringResIds.relationHintFollowing) + "？"
                else
                    str = LocaleManager.getString2(StringResIds.relationHintDefault) + "？"
            }
        }
        b.setTitle(str)
        b.setPositiveButton(
            LocaleManager.getString2(StringResIds.dialogConfirm).toString(),
            ToggleBlockAction(fragment, bean)
        )
        b.setNegativeButton(
            LocaleManager.getString2(StringResIds.dialogCancel).toString(),
            NoOpBlockAction
        )
    }
}
