/*
 * Sends a type-4 relation cancel for the target member with the given fee type and remark; nothing
 * is sent when the target id is null.
 */
package com.cydanix.member.info.frament

internal class BreakupCancelAction(
    private val fragment: MemberInfoFragmentV2,
    private val feeType: Int,
    private val remark: String
) : Function0<Unit> {
    override fun invoke() {
        fragment.mTargetMember?.id?.let { mid ->
            fragment.mInfoViewModel?.cancelRelation(targetId = mid, action = 4, type = feeType, typeDesc = remark)
        }
    }
}
