/*
 * Registers BuyRoseFragmentNew as a fragment route target and copies the optional "hide_title_bar"
 * route value into its hideTitleBar field.
 */
package com.cydanix.pay.api.ui.rose

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class BuyRoseFragmentNewInjection: BaseInjection<BuyRoseFragmentNew>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? BuyRoseFragmentNew
        val variable: Boolean? = injector.getVariable(this,fragment,"hide_title_bar",object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO)
        // A missing value keeps the default false, and a target that is not a BuyRoseFragmentNew
        // is ignored.
        variable?.let {
            fragment?.hideTitleBar = it
        }
    }
}
