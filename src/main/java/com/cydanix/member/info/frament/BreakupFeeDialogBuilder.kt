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
        // For fee 100 and unit "coins" the pay line ends in "(100coins)", with no space added. The
        // negative button starts the paid path; the positive one cancels without a fee.
        api.setTitle(LocaleManager.getString(StringIds.breakupFeeTitle).toString())
            .setHint(LocaleManager.getString(StringIds.breakupFeeHint).toString())
            .setContent2(LocaleManager.getString(StringIds.breakupFeePay).toString() + "(" + fee + feeUnit + ")")
            .setPositiveText(LocaleManager.getString(StringIds.breakupWithoutFee).toString())
            .setOnNegativeClick(BreakupFeeYesAction(fragment, fee, feeType, remark))
            .setOnPositiveClick(BreakupFeeNoMoneyAction(fragment, feeType, remark))
    }
}
