/*
 * Copies the "money" route variable into ExchangeCoinDetailFragment and registers the injection as
 * a fragment route.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class ExchangeCoinDetailFragmentInjection : BaseInjection<ExchangeCoinDetailFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null, so the assignment below is skipped.
        val fragment = target as? ExchangeCoinDetailFragment
        val moneyType = object : TypeToken<Int?>() {}.type
        val moneyParam = injector.getVariable(
            this,
            fragment,
            "money",
            moneyType,
            Int::class,
            DataFormat.AUTO
        ) as Int?
        if (moneyParam != null) {
            // Only a non-null value overwrites money, so a missing parameter leaves the default 0.
            fragment?.money = moneyParam
        }
    }
}
