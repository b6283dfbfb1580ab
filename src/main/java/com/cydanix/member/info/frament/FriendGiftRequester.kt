/*
 * Asks the fragment for friend gift info, then opens the playmate bind dialog with is_free always
 * true. If the built route is a CallbackSlot<Boolean>, its callback refreshes the fragment's
 * relation button regardless of success.
 */
package com.cydanix.member.info.frament

import app.callback.CallbackSlot
import app.router2.Router

class FriendGiftRequester(
    private val fragment: NoClickMemberInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getFriendGiftInfo { gift ->
            val isFree = true
            (Router.route("/bind/playmate/dialog")
                .addParameter("target_member", fragment.mTargetMember)
                .addParameter("gift_info", gift)
                .addParameter("is_free", isFree)
                .build() as? CallbackSlot<Boolean>)?.apply {
                setCallback { success: Boolean -> fragment.initRelationButton() }
            }
        }
    }
}
