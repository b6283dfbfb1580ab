/*
 * Calls applyFollow with "2" for the target member's id, which may be null.
 */
package com.cydanix.member.info.frament

internal class NicknameChangeAction(
    private val fragment: MemberInfoFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
