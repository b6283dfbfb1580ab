/*
 * Handles the pay-fee choice of the breakup-fee dialog. Members in young mode get a toast and
 * nothing more. Otherwise the fragment is asked to show a gift tip dialog for the fee, with a
 * BreakupFeeRequestAction as its follow-up, and a common_popup_click event with button content
 * wish is reported.
 */
package com.cydanix.member.info.frament

import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import statistics.BaseEvent
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.common2.ToastUtils
import member.route.StringIds

internal class BreakupFeeYesAction(
    private val fragment: MemberInfoFragmentV2,
    private val fee: Long,
    private val feeType: Int,
    private val remark: String
) : Function0<Unit> {
    override fun invoke() {
        // A null is_young counts as not young, so the flow goes on.
        if (AuthManager.getMemberManager().getCurrentMember().is_young == true) {
            ToastUtils.showToast(LocaleManager.getString(StringIds.youngModeToast).toString())
            return
        }
        // No cancel is sent here; the goodbye-gift cancel lives in the passed
        // BreakupFeeRequestAction.
        fragment.showGiftTipDialog(fee, BreakupFeeRequestAction(fragment, feeType, remark))
        val breakFeeYesEvent = BaseEvent("common_popup_click")
            .put("\$title", fragment.TAG)
            .put("popup_type", "breakup_fee")
            .put("popup_button_content", "wish")
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java) as AnalyticsApi?)?.handleEvent(breakFeeYesEvent)
    }
}
