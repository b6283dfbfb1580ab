/*
 * Registers as a fragment route injection and copies three route variables, "id", "from" and
 * "hide_say_hi", into a NoClickMemberInfoFragment's mMemberId, fromPage and hideSayHi. Each
 * variable is read in its own run block, so one missing value skips only its own field. If the
 * target is not that fragment, nativeTarget is null and no field is set.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class NoClickMemberInfoFragmentInjection :
    BaseInjection<NoClickMemberInfoFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val nativeTarget = target as? NoClickMemberInfoFragment

        run {
            val extraType = object : TypeToken<String>() {}.type
            // A null value leaves the field at its current value through return@run, and the later
            // variables are still read.
            val value = injector.getVariable(this, nativeTarget, "id", extraType, String::class, DataFormat.AUTO) ?: return@run
            nativeTarget?.mMemberId = value as String
        }
        run {
            val extraType = object : TypeToken<String>() {}.type
            val value = injector.getVariable(this, nativeTarget, "from", extraType, String::class, DataFormat.AUTO) ?: return@run
            nativeTarget?.fromPage = value as String
        }
        run {
            val extraType = object : TypeToken<Boolean>() {}.type
            val value = injector.getVariable(this, nativeTarget, "hide_say_hi", extraType, Boolean::class, DataFormat.AUTO) ?: return@run
            nativeTarget?.hideSayHi = value as Boolean
        }
    }
}
