/*
 * Copies the route variable hide_title_bar, read as a Boolean, into
 * BuyCoinFragmentHuawei.hideTitleBar, and declares the target as a fragment route.
 */
package com.cydanix.pay.api.ui.rose

import injector.Injector
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection
import format.DataFormat

@Keep
class BuyCoinFragmentHuaweiInjection: BaseInjection<BuyCoinFragmentHuawei>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }


    override fun inject(target: Any, injector: Injector) {
        val huawei = target as? BuyCoinFragmentHuawei
        val hide_title_bar = object : TypeToken<Boolean>() {}.type
        val variable = injector.getVariable(
            this,
            huawei,
            "hide_title_bar",
            hide_title_bar,
            Boolean::class,
            DataFormat.AUTO) as Boolean?
        if (variable != null && huawei != null) {
            huawei.hideTitleBar = variable
        }
    }

}
