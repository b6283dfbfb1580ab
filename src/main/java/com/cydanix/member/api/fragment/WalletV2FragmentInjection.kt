/*
 * Copies the "tab_index" route variable, read as a String, into a WalletV2Fragment's mTabIndex.
 */
package com.cydanix.member.api.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class WalletV2FragmentInjection : BaseInjection<WalletV2Fragment>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? WalletV2Fragment
        val fieldType = object : TypeToken<String>() {}.type
        var tabIndex = injector.getVariable<String>(this, fragment, "tab_index", fieldType, String::class, DataFormat.AUTO)
        // The field keeps its current value when the variable is absent or the target is not a
        // WalletV2Fragment.
        if (tabIndex != null && fragment != null) {
            fragment.mTabIndex = tabIndex
        }
    }

}
