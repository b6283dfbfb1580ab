/*
 * Fills a two-button breakup hint dialog whose title is formatted with the remark. The positive
 * dismiss button is the empty DialogDismissAction. The negative button, labelled
 * breakupWithoutFee, sends a type-4 cancel through BreakupCancelAction. Both labels use the same
 * purple.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager
import member.route.StringIds

internal class BreakupHintDialogBuilder(
    private val remark: String,
    private val fragment: MemberInfoFragmentV2,
    private val feeType: Int
) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(api: ButtonDialogApi) {
        api.setTitle(LocaleManager.getFormattedString(StringIds.breakupHintTitle, remark).toString())
        api.setHint(LocaleManager.getString(StringIds.breakupHintContent).toString())
        api.setPositiveButton(LocaleManager.getString(StringIds.dismiss).toString(), DialogDismissAction)
        // Fee type and remark passed here reach cancelRelation unchanged.
        api.setNegativeButton(LocaleManager.getString(StringIds.breakupWithoutFee).toString(), BreakupCancelAction(fragment, feeType, remark))
        api.setNegativeTextColor(Color.parseColor("#B241FF"))
        api.setPositiveTextColor(Color.parseColor("#B241FF"))
    }
}
