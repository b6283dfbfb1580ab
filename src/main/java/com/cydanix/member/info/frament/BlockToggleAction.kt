/*
 * Confirm handler that posts "block" or "cancel" for mMemberId, chosen from is_black at click
 * time.
 */
package com.cydanix.member.info.frament

internal class BlockToggleAction(
    private val fragment: MemberInfoFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        val actionType = if (fragment.mMemberRelation?.is_black != true) "block" else "cancel"
        fragment.mInfoViewModel?.postAction(actionType, fragment.mMemberId)
    }
}
