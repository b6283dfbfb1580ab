/*
 * Lets the router fill SyviNexMineFragment.tabIndex from the route variable "tab_index" read as an
 * Int; the field stays unchanged when the value is missing or the target is another type.
 */
package com.cydanix.dress_up_mall.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class SyviNexMineFragmentInjection: BaseInjection<SyviNexMineFragment>() {
    /**
     * The subclass carries the Int type for the injector's lookup.
     */
    private class TabIndexTypeToken: TypeToken<Int>()

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? SyviNexMineFragment
        var value = injector.getVariable(this, fragment, "tab_index", TabIndexTypeToken().type, Int::class, DataFormat.AUTO) as Int?
        if (value != null && fragment != null) {
            fragment.tabIndex = value
        }
    }
}
