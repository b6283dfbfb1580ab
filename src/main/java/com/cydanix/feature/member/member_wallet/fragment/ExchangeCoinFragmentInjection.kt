/*
 * Fills ExchangeCoinFragment.money from the route parameter named money, read by the injector as
 * an Int in automatic format, and reports itself as a fragment route.
 */
package com.cydanix.feature.member.member_wallet.fragment

import format.DataFormat
import injector.Injector
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class ExchangeCoinFragmentInjection : BaseInjection<ExchangeCoinFragment>() {
    override fun inject(target: Any, injector: Injector) {
        val container = target as? ExchangeCoinFragment

        (injector.getVariable(
            this,
            container,
            "money",
            object : TypeToken<Int>() {}.type,
            Int::class,
            DataFormat.AUTO
        ) as Int?)?.let {
            // When the injector returns null, money keeps its default of 0.
            container?.money = it
        }
    }

    override fun getType(): RouteType {
        return RouteType.FRAGMENT;
    }

}
