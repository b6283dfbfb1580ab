/*
 * Fills GamePraiseConversationListFragment's title from the "title" key and mParentId from the
 * "parent_id" key. Each is assigned only when the injector returns a non-null string, so missing
 * keys keep the empty defaults, and a target of any other type gets nothing.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

//target : variables

@Keep
class GamePraiseConversationListFragmentInjection : BaseInjection<GamePraiseConversationListFragment>() {
    override fun inject(target: Any, injector: Injector) {
        val t = target as? GamePraiseConversationListFragment
        injector.getVariable(this, t, "title", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)?.let {
            t?.title = it
        }
        injector.getVariable(this, t, "parent_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)?.let {
            t?.mParentId = it
        }

    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
