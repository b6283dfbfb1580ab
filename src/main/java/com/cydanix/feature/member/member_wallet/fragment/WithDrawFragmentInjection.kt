/*
 * Fills WithDrawFragment's money field when the router injects it, reading the "money" variable as
 * a Long. It assigns the field only when a value is found, so otherwise the fragment keeps its
 * default of 0.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class WithDrawFragmentInjection : BaseInjection<WithDrawFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val t = target as? WithDrawFragment
        val variable = injector.getVariable(this, t, "money", object :TypeToken<Long>(){}.type, Long::class, DataFormat.AUTO) as Long?
        if (variable != null) {
            t?.money = variable
        }
    }
}
