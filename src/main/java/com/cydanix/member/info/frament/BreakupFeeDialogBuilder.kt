/*
 * Fills the breakup-fee dialog with title, hint, fee line and the skip-fee label, and wires both
 * clicks. The negative click goes to BreakupFeeYesAction, the pay path. The positive click,
 * labelled breakupWithoutFee, cancels the relation at once through BreakupFeeNoMoneyAction.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.uikit.component.TextHintDialogApi
import app.locale2.LocaleManager
import member.route.StringIds

internal class BreakupFeeDialogBuilder(
    private val fee: Long,
    private val feeUnit: String,
    private val fragment: MemberInfoFragmentV2,
    private val feeType: Int,
    private val remark: String
) : Function1<TextHintDialogApi, Unit> {
    override fun invoke(api: TextHintDialogApi) {
        api.setTitle(LocaleManager.getString(StringIds.breakupFeeTitle).toString())
        api.setHint(LocaleManager.getString(StringIds.breakupFeeHint).toString())
        // Fee and unit are joined with no space, e.g. fee 520 and unit "C" give "(520C)".
        api.setContent2(LocaleManager.getString(StringIds.breakupFeePay).toString() + "(" + fee + feeUnit + ")")
        api.setPositiveText(LocaleManager.getString(StringIds.breakupWithoutFee).toString())
        api.setOnNegativeClick(BreakupFeeYesAction(fragment, fee, feeType, remark))
        api.setOnPositiveClick(BreakupFeeNoMoneyAction(fragment, feeType, remark))
    }
}
