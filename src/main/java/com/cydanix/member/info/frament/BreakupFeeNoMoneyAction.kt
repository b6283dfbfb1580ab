/*
 * Handles the skip-fee choice of the breakup-fee dialog: sends a type-4 relation cancel without
 * the goodbye-gift flag, then reports a common_popup_click event whose button content is no_money.
 */
package com.cydanix.member.info.frament

import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import statistics.BaseEvent

internal class BreakupFeeNoMoneyAction(
    private val fragment: MemberInfoFragmentV2,
    private val feeType: Int,
    private val remark: String
) : Function0<Unit> {
    override fun invoke() {
        // Both the cancel and the event are skipped when the target member or its id is null.
        fragment.mTargetMember?.id?.let { mid ->
            fragment.mInfoViewModel?.cancelRelation(targetId = mid, action = 4, type = feeType, typeDesc = remark)
            // The event is sent only if an AnalyticsApi plugin is found, with the fragment's TAG
            // as title.
            val breakFeeNoEvent = BaseEvent("common_popup_click")
                .put("\$title", fragment.TAG)
                .put("popup_type", "breakup_fee")
                .put("popup_button_content", "no_money")
            (AnalyticsSdk.findPlugin(AnalyticsApi::class.java) as AnalyticsApi?)?.handleEvent(breakFeeNoEvent)
        }
    }
}
