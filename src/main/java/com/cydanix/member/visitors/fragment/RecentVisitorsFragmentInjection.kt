/*
 * Reads the from_page route variable as a String and copies it into the fragment's fromPage for
 * use by the fragment's back actions and title bar.
 */
package com.cydanix.member.visitors.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class RecentVisitorsFragmentInjection: BaseInjection<RecentVisitorsFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type gives null, and then nothing is assigned.
        val fragment = target as? RecentVisitorsFragment

        val from_page = injector.getVariable(this, fragment,
                "from_page",
                object : TypeToken<String>() {}.type,
                String::class,
                DataFormat.AUTO)
        // A missing or null variable leaves fromPage at its current value.
        from_page?.let {
            fragment?.fromPage = it
        }
    }

}
