/*
 * Copies route parameters onto a NoClickMemberDetailFragment. getType marks the route as a
 * fragment. inject asks the injector for each key in turn, giving the expected nullable type and
 * class, and writes every non-null result to the matching fragment field.
 */
package com.alrivio.business.moment.ui.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class NoClickMemberDetailFragmentInjection : BaseInjection<NoClickMemberDetailFragment>() {

    public override fun getType(): RouteType = RouteType.FRAGMENT

    public override fun inject(target: Any, injector: Injector) {
        // When target is not this fragment type, ref is null: the lookups still run but nothing is
        // written.
        val ref = target as? NoClickMemberDetailFragment

        val targetId = injector.getVariable(
            this,
            ref,
            "target_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        // Assigned only when a value came back, so a missing key leaves the fragment's own
        // default; every field below follows this pattern.
        if (targetId != null) ref?.targetId = targetId

        val momentThemeId = injector.getVariable(
            this,
            ref,
            "moment_theme_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (momentThemeId != null) ref?.momentThemeId = momentThemeId

        val momentType = injector.getVariable(
            this,
            ref,
            "moment_type",
            object : TypeToken<Int?>() {}.type,
            Int::class,
            DataFormat.AUTO
        )
        if (momentType != null) ref?.momentType = momentType

        val isMemberDetailMoment = injector.getVariable(
            this,
            ref,
            "member_detail_moment",
            object : TypeToken<Boolean?>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        )
        if (isMemberDetailMoment != null) ref?.isMemberDetailMoment = isMemberDetailMoment

        val deleteCommentFromPage = injector.getVariable(
            this,
            ref,
            "delete_comment_from_page",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        // The key delete_comment_from_page fills mDeleteCommentFromPage, whose name differs from
        // the key.
        if (deleteCommentFromPage != null) ref?.mDeleteCommentFromPage = deleteCommentFromPage

        // Callers must send this exact key, spelled create_momentbtn_visible.
        val isCreateMomentBtnVisible = injector.getVariable(
            this,
            ref,
            "create_momentbtn_visible",
            object : TypeToken<Boolean?>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        )
        if (isCreateMomentBtnVisible != null) ref?.createMomentBtnVisible = isCreateMomentBtnVisible
    }
}
