/*
 * Router injection for BindPaypalFragmentFragment: reads the "bank_account" route variable as a
 * nullable String and assigns bankAccount only when it is non-null, so a missing value leaves the
 * property unchanged; getType marks the route as a fragment.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class BindPaypalFragmentFragmentInjection : BaseInjection<BindPaypalFragmentFragment>() {
    override fun inject(target : Any , injector : Injector) {
        // A target of another type gives a null finder, so no assignment happens.
        val finder = target as? BindPaypalFragmentFragment
        val variable = injector.getVariable(this , finder , "bank_account" , object : TypeToken<String?>() {}.type , String::class , DataFormat.AUTO) as String?
        if (variable != null) {
            finder?.bankAccount = variable
        }
    }

    override fun getType() : RouteType {
        return RouteType.FRAGMENT
    }
}
