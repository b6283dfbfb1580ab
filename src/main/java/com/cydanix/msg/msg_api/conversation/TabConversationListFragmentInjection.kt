/*
 * Copies the "from_page" route parameter into a TabConversationListFragment's fromPage when the
 * router injects it. The value is read as a String in automatic format and written only when both
 * it and the cast target are non-null, so an absent key keeps the field's current value.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

/**
 * Fragment注入器
 */
@Keep
class TabConversationListFragmentInjection : BaseInjection<TabConversationListFragment>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? TabConversationListFragment
        val fromPage = injector.getVariable(
            this,
            fragment,
            "from_page",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (fromPage != null && fragment != null) {
            fragment.fromPage = fromPage
        }
    }
}
