/*
 * Handles the breakup-fee wish button. Members flagged young get a tip toast and nothing else.
 * Everyone else sees the gift tip dialog for this fee, and a popup-click analytics event is sent.
 */
package com.cydanix.member.info.frament

import account.AccountManager
import statistics.BaseEvent
import resource.ResourceHelper as ResourceText
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import strings.StringKeys
import app.common2.ToastUtils

internal class BreakupFeeGiftAction(
    private val fragment: MemberInfoFragment,
    private val fee: Long,
    private val feeType: Int,
    private val feeText: String,
) : () -> Unit {
    override fun invoke() {
        // Comparing with true keeps a null is_young on the normal path.
        if (AccountManager.session().currentMember().is_young == true) {
            ToastUtils.showTextToast(ResourceText.getString(StringKeys.youngModeTip) + "")
            return
        }
        // Only the dialog receives fee; feeType and feeText go to the callback that cancels the
        // relation on confirm.
        fragment.showGiftTipDialog(fee, GiftTipCallback(fragment, feeType, feeText))
        val event = BaseEvent("common_popup_click")
            .put("\$title", fragment.TAG)
            .put("popup_type", "breakup_fee")
            .put("popup_button_content", "wish")
        // If no analytics plugin is found, the event is silently dropped.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(event)
    }
}
