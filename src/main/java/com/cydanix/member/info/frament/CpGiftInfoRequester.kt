/*
 * Asks the fragment for CP gift info, then routes to the CP bind dialog with target member, gift
 * and is_free fixed false. If the built route is a CallbackSlot<Boolean>, its callback refreshes
 * the relation button whatever the result.
 */
package com.cydanix.member.info.frament

import app.callback.CallbackSlot
import app.router2.Router

class CpGiftInfoRequester(
    private val fragment: NoClickMemberInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getCpGiftInfo { gift ->
            val isFree = false
            (Router.route("/bind/cp/dialog")
                .addParameter("target_member", fragment.mTargetMember)
                .addParameter("gift_info", gift)
                .addParameter("is_free", isFree)
                .build() as? CallbackSlot<Boolean>)?.apply {
                setCallback { success: Boolean -> fragment.initRelationButton() }
            }
        }
    }
}
