/*
 * Fills a MainFragment's launch fields from routing variables. For each of new_register,
 * from_login, gender and age, it asks the Injector for a value with a nullable Gson type and
 * assigns it only when one was found.
 */
package com.cydanix.home

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import java.lang.reflect.Type
import route.RouteType

@Keep
class MainFragmentInjection : BaseInjection<MainFragment>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // This is a safe cast. For a target that is not a MainFragment, fragment is null, the
        // lookups still run with null, and every assignment is skipped.
        val fragment = target as? MainFragment
        val type1: Type = object : TypeToken<Boolean?>() {
        }.type
        val gsonObj1 = injector.getVariable(this, fragment, "new_register", type1,
                Boolean::class, DataFormat.AUTO)
        // A missing variable leaves the fragment's existing default untouched instead of
        // overwriting it.
        if (gsonObj1 != null) {
            fragment?.newRegister = gsonObj1 as Boolean
        }
        val type2: Type = object : TypeToken<Boolean?>() {
        }.type
        val gsonObj2 = injector.getVariable(this, fragment, "from_login", type2,
                Boolean::class, DataFormat.AUTO)
        if (gsonObj2 != null) {
            fragment?.fromLogin = gsonObj2 as Boolean
        }
        val type3: Type = object : TypeToken<Int?>() {
        }.type
        val gsonObj3 = injector.getVariable(this, fragment, "gender", type3,
                Int::class, DataFormat.AUTO)
        if (gsonObj3 != null) {
            fragment?.mGender = gsonObj3 as Int
        }
        val type4: Type = object : TypeToken<Int?>() {
        }.type
        val gsonObj4 = injector.getVariable(this, fragment, "age", type4,
                Int::class, DataFormat.AUTO)
        if (gsonObj4 != null) {
            fragment?.age = gsonObj4 as Int
        }
    }
}
