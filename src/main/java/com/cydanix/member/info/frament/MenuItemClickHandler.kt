/*
 * Handles a tapped menu entry by comparing its text with localized menu labels and starting the
 * matching member action on the fragment. Only the breakup label is formatted with formatArg; the
 * others are plain localized strings, so matching depends on the current locale's text. Most
 * branches show a hint dialog whose builder gets the fragment. Follow and family requests go
 * through the fragment's view model, and report goes to the report center route. Text that matches
 * no label does nothing.
 */
package com.cydanix.member.info.frament

import analytics.AnalyticsApi
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.component.showCommonDialog
import app.locale2.LocaleManager
import app.analytics3.AnalyticsSdk
import app.navigation2.NavigationManager
import member.route.StringIds
import app.router2.Router
import statistics.BaseEvent

class MenuItemClickHandler(private val formatArg: String, private val type: Int, private val fragment: MemberInfoFragmentV2)
    : (String) -> Unit {
    override fun invoke(it: String) {
        // The breakup label is built again on each tap, so the tapped text matches it only if the
        // menu showed the same string formatted with the same formatArg.
        val expectedDeleteText = LocaleManager.getFormattedString(StringIds.menu_breakup, formatArg).toString()
        when {
            it == expectedDeleteText -> {
                // type 1: show the breakup fee dialog and report its exposure
                if (type == 1) {
                    // Maps the gift cost type to a localized gift name; any other value, or a null
                    // member, gives an empty name.
                    val titleResId = when (fragment.mTargetMember?.byebye_gift_cost_type) {
                        "rose" -> LocaleManager.getString2(StringIds.gift_rose).toString()
                        "piglet" -> LocaleManager.getString2(StringIds.gift_piglet).toString()
                        else -> ""
                    }
                    // A missing target member or count falls back to 0L, and that value goes to
                    // the fee dialog.
                    val giftGetCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    showCommonDialog(BreakupFeeDialogBuilder(giftGetCount, titleResId, fragment, type, formatArg))

                    val event = BaseEvent("common_popup_expose").apply {
                        // The fragment's TAG is reported as the popup title. The dialog is shown
                        // first and then tracked, and tracking is skipped when no analytics plugin
                        // is found.
                        put("\$title", fragment.TAG)
                        put("popup_type", "breakup_fee")
                    }
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
                } else {
                    // Any type other than 1 gets a plain breakup confirmation instead, with no
                    // exposure event.
                    NavigationManager.showDialog(hintDialog(
                        builder = BreakupHintDialogBuilder(formatArg, fragment, type))
                    )
                }
            }
            it == LocaleManager.getString2(StringIds.menu_follow).toString() -> {
                // A follow_type of 3 shows a nickname hint dialog instead of following. Any other
                // value, including a null member, calls applyFollow with the literal "2".
                if (fragment.mTargetMember?.follow_type == 3) {
                    NavigationManager.showDialog(hintDialog(
                        builder = NicknameHintDialogBuilder(fragment)))
                } else {
                    // Nothing happens if the view model is null.
                    fragment.mInfoViewModel
                        ?.applyFollow(fragment.mTargetMember?.id, "2")
                }
            }
            it == LocaleManager.getString2(StringIds.menu_unfriend).toString() -> {
                NavigationManager.showDialog(hintDialog(
                    builder = UnfriendDialogBuilder(fragment)))
            }
            // The block and blacklist labels share one confirmation dialog.
            it == LocaleManager.getString2(StringIds.menu_block).toString() || it == LocaleManager.getString2(StringIds.menu_blacklist).toString() -> {
                NavigationManager.showDialog(hintDialog(
                    builder = BlockDialogBuilder(fragment)))
            }
            it == LocaleManager.getString2(StringIds.menu_report).toString() -> {
                // The same member id fills both member_id and report_meta_id.
                Router.route("/feedback/report_center").addParameter("member_id", fragment.mMemberId)
                    .addParameter("report_source", "4")
                    .addParameter("report_content_category", "report_user")
                    .addParameter("report_meta_id", fragment.mMemberId)
                    .build()
            }
            it == LocaleManager.getString2(StringIds.menu_family).toString() -> {
                fragment.run {
                    // A missing family passes null as the room id to fetchRoomInfo; nothing runs
                    // if the view model is null.
                    mInfoViewModel?.fetchRoomInfo(mCurrentMember?.family?.id?.toString(), mMemberId)
                }
            }
        }
    }
}
