/*
 * Confirm action of the relation dialog that applies follow value "2" to the fragment's target
 * member.
 */
package com.cydanix.member.info.frament

internal class SetRelationAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
