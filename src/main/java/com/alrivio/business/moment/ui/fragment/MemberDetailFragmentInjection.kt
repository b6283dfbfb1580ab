/*
 * Copies routed parameters into a MemberDetailFragment when the router injects into it. For each
 * key, inject asks the Injector for a value, passing both a reflective Type (from a TypeToken) and
 * a KClass with DataFormat.AUTO. It writes each non-null result to the matching fragment property.
 * Lookups run one after another and are independent, so a missing key leaves that property at its
 * current value.
 */
package com.alrivio.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class MemberDetailFragmentInjection : BaseInjection<MemberDetailFragment>() {
    /**
     * Tells the routing layer that this injector targets a fragment route.
     */
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * The safe cast yields null for any other target; the lookups still run, but nothing is
     * assigned.
     */
    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MemberDetailFragment

        // The anonymous TypeToken subclass captures the type String at runtime, so getVariable
        // receives the same type through both its Type and KClass arguments.
        val targetIdType = object : TypeToken<String>() {}.type
        injector.getVariable(this, fragment, "target_id", targetIdType, String::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.targetId = it
            }
        }
        val groupThemeIdType = object : TypeToken<String>() {}.type
        // The key "moment_theme_id" feeds momentThemeId, even though the local type variable
        // carries a different name.
        injector.getVariable(this, fragment, "moment_theme_id", groupThemeIdType, String::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.momentThemeId = it
            }
        }
        val momentTypeType = object : TypeToken<Int>() {}.type
        injector.getVariable(this, fragment, "moment_type", momentTypeType, Int::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.momentType = it
            }
        }
        val showDetailType = object : TypeToken<Boolean>() {}.type
        // The key "member_detail_moment" maps to isMemberDetailMoment, so the key and the property
        // name differ.
        injector.getVariable(this, fragment, "member_detail_moment", showDetailType, Boolean::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.isMemberDetailMoment = it
            }
        }
        val fromType = object : TypeToken<String>() {}.type
        injector.getVariable(this, fragment, "from", fromType, String::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.fromPage = it
            }
        }
        val mDeleteCommentFromPageType = object : TypeToken<String>() {}.type
        injector.getVariable(this, fragment, "delete_comment_from_page", mDeleteCommentFromPageType, String::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.mDeleteCommentFromPage = it
            }
        }
        val initCreateMomentBtnVisibleType = object : TypeToken<Boolean>() {}.type
        // A null result, such as an absent key, keeps the fragment's own default for
        // createMomentBtnVisible.
        injector.getVariable(this, fragment, "create_momentbtn_visible", initCreateMomentBtnVisibleType, Boolean::class, DataFormat.AUTO)?.let {
            if (fragment != null) {
                fragment.createMomentBtnVisible = it
            }
        }
    }
}
