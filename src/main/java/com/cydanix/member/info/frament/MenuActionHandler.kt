/*
 * Turns a tapped menu title from the member info screen into an action by comparing it with label
 * strings from resources. The first matching branch wins, and a title that matches no branch does
 * nothing. Most branches build a dialog with DialogFactory and pass it to DialogManager, so the
 * view-model calls run only when a button is pressed. Member state is read from the fragment when
 * the title is tapped or the button is pressed, and each call through fragment.mInfoViewModel is
 * skipped if the view model is null. giftName and type are fixed when the handler is built and are
 * used only by the breakup branch.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.alrivio.core.uikit.component.DialogFactory
import resource.ResourceHelper as ResourceText
import kc.StringKeys
import nh.DialogManager
import qg.ServiceLocator
import tg.AnalyticsEvent
import tracker.AnalyticsTrackerImpl
import Nl.RouteFactory
import Wb.TrackingLogger

/**
 * Because it implements (String) -> Unit, an instance can be passed wherever a lambda that takes a
 * menu title is expected.
 */
class MenuActionHandler(
    private val giftName: String,
    private val type: Int,
    private val fragment: MemberInfoFragment
) : (String) -> Unit {

    override fun invoke(menuTitle: String) {
        // Each label is fetched again on every call, so the match follows the current resource
        // text. A title equal to two labels goes to the earlier branch.
        when {
            // 处理破亲逻辑
            menuTitle == ResourceText.format(
                StringKeys.BREAKUP_LABEL, giftName
            ).toString() -> {
                // Only type 1 shows the fee dialog. Any other value shows a plain confirmation and
                // is passed as is to the title format and to cancelRelation.
                if (type == 1) {
                    val costType = fragment.mTargetMember?.byebye_gift_cost_type
                    var typeName = ""
                    // typeName stays empty for any other cost type, null included, so the message
                    // then shows only the number.
                    if (costType == "rose") {
                        typeName = ResourceText.get(StringKeys.ROSE_GIFT_NAME).toString()
                    } else if (costType == "piglet") {
                        typeName = ResourceText.get(StringKeys.PIGLET_GIFT_NAME).toString()
                    }

                    // A missing member or count gives 0.
                    val cost = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    DialogFactory.showCommonDialog {
                        setTitle(
                            ResourceText.get(
                                StringKeys.BREAKUP_FEE_TITLE
                            )
                                .toString()
                        )
                        setSubtitle(ResourceText.get(StringKeys.BREAKUP_FEE_SUBTITLE).toString())
                        // With a count of 5 and cost type rose, the message ends with "(5"
                        // followed by the rose name and ")".
                        setMessage(ResourceText.get(StringKeys.BREAKUP_FEE_MESSAGE).toString() + "(" + cost + typeName + ")")
                        setPositiveText(ResourceText.get(StringKeys.CONFIRM).toString())
                        // Both actions get the fragment, type and giftName, and only the gift
                        // action also gets the cost. What they do on confirm is decided in those
                        // classes.
                        setGiftAction(BreakupFeeGiftAction(fragment, cost, type, giftName))
                        setNoMoneyAction(BreakupFeeNoMoneyAction(fragment, type, giftName))
                    }

                    // The exposure event is built as soon as the dialog is requested, before any
                    // button is pressed. If the service lookup returns null, nothing is tracked.
                    val event = AnalyticsEvent("common_popup_expose")
                    event.put("\$title", fragment.TAG)
                    event.put("popup_type", "breakup_fee")
                    ServiceLocator.getService(AnalyticsTrackerImpl::class.java)?.track(event)
                } else {
                    // 显示破亲提示弹窗
                    val hintDialog = DialogFactory.hintDialog {
                        // This title is formatted with the numeric type, not with giftName.
                        title(ResourceText.format(StringKeys.BREAKUP_DIALOG_TITLE, type).toString())
                        message(ResourceText.get(StringKeys.CANCEL_INTIMACY_MESSAGE).toString())
                        negative(ResourceText.get(StringKeys.CANCEL_BUTTON).toString()) { }
                        positive(ResourceText.get(StringKeys.CONFIRM).toString()) {
                            // cancelRelation runs only when both the target member and its id are
                            // non-null. It passes the fixed value 4 together with type and
                            // giftName.
                            fragment.mTargetMember?.id?.let { targetId ->
                                fragment.mInfoViewModel?.cancelRelation(targetId, 4, type, giftName)
                            }
                        }
                        negativeColor(Color.parseColor("#B241FF"))
                        positiveColor(Color.parseColor("#B241FF"))
                    }
                    DialogManager.show(hintDialog)
                }
            }
            menuTitle == ResourceText.get(StringKeys.INTIMACY_CANCEL_LABEL).toString() -> {
                val followType = fragment.mTargetMember?.follow_type
                // Only follow_type 3 asks for confirmation. Any other value, null included, calls
                // applyFollow at once with the same arguments.
                if (followType == 3) {
                    // follow_type 为 3 时需要二次确认
                    val confirmDialog = DialogFactory.hintDialog {
                        title(ResourceText.get(StringKeys.UNFOLLOW_TITLE).toString())
                        message(ResourceText.get(StringKeys.UNFOLLOW_MESSAGE).toString())
                        negative(ResourceText.get(StringKeys.CANCEL_UNFOLLOW).toString()) { }
                        positive(ResourceText.get(StringKeys.UNFOLLOW_CONFIRM).toString()) {
                            // The id may be null here and is passed on unchanged.
                            fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                        }
                        negativeColor(Color.parseColor("#B241FF"))
                        positiveColor(Color.parseColor("#B241FF"))
                    }
                    DialogManager.show(confirmDialog)
                } else {
                    // 直接取消关注
                    fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                }
            }
            // The menu label and the dialog's positive button use the same string resource.
            menuTitle == ResourceText.get(StringKeys.UNFRIEND_CONFIRM).toString() -> {
                val confirmDialog = DialogFactory.hintDialog {
                    title(ResourceText.get(StringKeys.UNFRIEND_TITLE).toString())
                    message(ResourceText.get(StringKeys.UNFRIEND_MESSAGE).toString())
                    negative(ResourceText.get(StringKeys.CANCEL_BUTTON).toString()) { }
                    positive(ResourceText.get(StringKeys.UNFRIEND_CONFIRM).toString()) {
                        // Both the status request and the tracking event happen only on the
                        // positive button.
                        fragment.mInfoViewModel?.fetchFriendApplyStatus(fragment.mMemberId)
                        TrackingLogger.trackEvent("personal_page", "unfriend", fragment.mMemberId)
                    }
                    negativeColor(Color.parseColor("#B241FF"))
                    positiveColor(Color.parseColor("#B241FF"))
                }
                DialogManager.show(confirmDialog)
            }
            // Either of two label variants opens the same dialog.
            menuTitle == ResourceText.get(StringKeys.BLOCK_LABEL).toString() || menuTitle == ResourceText.get(StringKeys.BLOCK_LABEL_ALT).toString() -> {
                val confirmDialog = DialogFactory.hintDialog {
                    title(
                        if (fragment.mMemberRelation?.is_black() == true) {
                            ResourceText.get(StringKeys.BLOCKED_STATUS_MESSAGE).toString() + "？"
                        } else {
                            when {
                                listOf(1, 2, 3, 4).contains(fragment.mTargetMember?.intimacy_relation) -> {
                                    // The else branch cannot be reached here, because the list
                                    // check above allows only 1 to 4.
                                    val typeName = when (fragment.mTargetMember?.intimacy_relation) {
                                        1 -> "CP"
                                        2 -> ResourceText.get(StringKeys.INTIMACY_LABEL_2).toString()
                                        3 -> ResourceText.get(StringKeys.INTIMACY_LABEL_3).toString()
                                        4 -> ResourceText.get(StringKeys.INTIMACY_LABEL_4).toString()
                                        else -> ""
                                    }
                                    ResourceText.get(StringKeys.INTIMACY_TITLE)
                                    // The relation name fills two placeholders of the template.
                                    // For example, relation 1 passes "CP" for both.
                                    ResourceText.format(
                                        StringKeys.INTIMACY_TITLE,
                                        typeName,
                                        typeName
                                    )
                                        .toString() + "？"
                                }

                                fragment.mTargetMember?.follow_type == 1 || fragment.mTargetMember?.follow_type == 3 -> ResourceText.get(StringKeys.BLOCK_MESSAGE).toString() + "？"
                                else -> ResourceText.get(StringKeys.UNFOLLOW_FALLBACK_MESSAGE).toString() + "？"
                            }
                        }
                    )
                    // The block request is attached to the negative button, and the positive
                    // button only closes the dialog. The action is chosen when the button is
                    // pressed: "cancel" if the member is already blocked, otherwise "block".
                    negative(ResourceText.get(StringKeys.BLOCK_NEGATIVE).toString()) {
                        var action = "block"
                        if (fragment.mMemberRelation?.is_black() == true) {
                            action = "cancel"
                        }
                        fragment.mInfoViewModel?.postAction(action, fragment.mMemberId)
                    }
                    positive(ResourceText.get(StringKeys.BLOCK_POSITIVE).toString()) { }
                }
                DialogManager.show(confirmDialog)
            }
            menuTitle == ResourceText.get(StringKeys.REPORT_LABEL).toString() -> {
                // Opens the report center with no confirmation. The member id is sent as both
                // member_id and report_meta_id, together with a fixed source and category.
                RouteFactory.create("/feedback/report_center")
                    .param("member_id", fragment.mMemberId)
                    .param("report_source", "4")
                    .param("report_content_category", "report_user")
                    .param("report_meta_id", fragment.mMemberId)
                    .open()
            }
            menuTitle == ResourceText.get(StringKeys.FAMILY_LABEL).toString() -> {
                // No dialog is shown here. A null family or family id passes null as the first
                // argument.
                fragment.mInfoViewModel?.removeFamilyMember(
                    fragment.mCurrentMember?.family?.id?.toString(),
                    fragment.mMemberId
                )
            }
        }
    }
}
