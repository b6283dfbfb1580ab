/*
 * Copies route parameters into a MemberInfoFragment. For each of four keys it asks the Injector
 * for a value of the stated type and writes it to the matching field when one comes back. Each
 * TypeToken supplies the full type alongside the Kotlin class. Keep stops code shrinking from
 * removing this class.
 */
package com.cydanix.member.info.frament

import route.RouteType
import injection.BaseInjection
import injector.Injector
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat

@Keep
class MemberInfoFragmentInjection: BaseInjection<MemberInfoFragment>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If target is not a MemberInfoFragment, inst is null: every getVariable call still runs,
        // but no field is written.
        val inst = target as? MemberInfoFragment
        injector.getVariable(
            this,
            inst,
            "id",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        )?.let {
            // A null lookup skips the assignment, so the fragment keeps the field's existing
            // value; the three lookups below follow the same rule.
            inst?.mMemberId = it
        }

        injector.getVariable(
            this,
            inst,
            "tab_position",
            object : TypeToken<Int>() {}.type,
            Int::class,
            DataFormat.AUTO
        )?.let {
            inst?.initTabIndex = it
        }
        injector.getVariable(
            this,
            inst,
            "from",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        )?.let {
            inst?.fromPage = it
        }

        injector.getVariable(
            this,
            inst,
            "hide_say_hi",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        )?.let {
            inst?.hideSayHi = it
        }
    }
}
