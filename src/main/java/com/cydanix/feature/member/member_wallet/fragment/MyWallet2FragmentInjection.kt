/*
 * Copies the "member_id" and "hide_title_bar" route values from an Injector into a
 * MyWallet2Fragment's fields and declares a fragment route through getType.
 */
package com.cydanix.feature.member.member_wallet.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class MyWallet2FragmentInjection : BaseInjection<MyWallet2Fragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type casts to null, and the safe calls then skip every assignment.
        val targetCast = target as? MyWallet2Fragment

        val mMemberIdVar = injector.getVariable(this, targetCast,"member_id",object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)
        // A null value leaves the field's current value in place.
        if (mMemberIdVar != null) {
            targetCast?.mMemberId = mMemberIdVar
        }

        val hideTitleBarVar = injector.getVariable(this, targetCast,"hide_title_bar",object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO)
        if (hideTitleBarVar != null) {
            targetCast?.hideTitleBar = hideTitleBarVar
        }
    }
}
