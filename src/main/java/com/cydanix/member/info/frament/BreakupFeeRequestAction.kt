package com.cydanix.member.info.frament

internal class BreakupFeeRequestAction(
    private val fragment: MemberInfoFragmentV2,
    private val feeType: Int,
    private val remark: String
) : Function0<Unit> {
    override fun invoke() {
        // Nothing is sent when the target or its id is null. This is the only type-4 cancel sent
        // with withByeByeGift = true.
        fragment.mTargetMember?.id?.let { mid ->
            fragment.mInfoViewModel?.cancelRelation(targetId = mid, action = 4, type = feeType, typeDesc = remark, withByeByeGift = true)
        }
    }
}
