/*
 * Confirm callback for the breakup-fee gift tip that cancels the relation with the fragment's
 * current target member, passing 4, the fee type and the fee text.
 */
package com.cydanix.member.info.frament

internal class GiftTipCallback(
    private val fragment: MemberInfoFragment,
    private val feeType: Int,
    private val feeText: String,
) : () -> Unit {
    override fun invoke() {
        // Nothing runs if the target member, its id or the view model is null.
        fragment.mTargetMember?.id?.let {
            fragment.mInfoViewModel?.cancelRelation(it, 4, feeType, feeText, true)
        }
    }
}
