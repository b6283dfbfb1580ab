/*
 * Asks the fragment for friend gift info and opens the playmate bind dialog. is_free is true when
 * both members' sex values are equal, e.g. 1 and 1, or both null through the safe calls. When the
 * route yields a CallbackSlot<Boolean>, any result refreshes the relation button.
 */
package com.cydanix.member.info.frament

import app.callback.CallbackSlot
import app.router2.Router

class FriendGiftInfoAction(
    private val fragment: NoClickMemberInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getFriendGiftInfo { gift ->
            val isSameSex = fragment.mTargetMember?.sex == fragment.mCurrentMember?.sex
            (Router.route("/bind/playmate/dialog")
                .addParameter("target_member", fragment.mTargetMember)
                .addParameter("gift_info", gift)
                .addParameter("is_free", isSameSex)
                .build() as? CallbackSlot<Boolean>)?.apply {
                setCallback { success: Boolean -> fragment.initRelationButton() }
            }
        }
    }
}
