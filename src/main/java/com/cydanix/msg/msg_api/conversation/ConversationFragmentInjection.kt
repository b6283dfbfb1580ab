/*
 * Copies four route variables into a ConversationFragment. Each is fetched from the injector by
 * key with its declared type, and is assigned only when the injector returns non-null, so a
 * missing key leaves that field's default in place. The cast is a safe cast, so a target of any
 * other type has nothing assigned. getType marks this injection as a fragment route.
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
class ConversationFragmentInjection : BaseInjection<ConversationFragment>() {
    override fun inject(target: Any, injector: Injector) {
        val t = target as? ConversationFragment
        injector.getVariable(this, t, "from_page", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)?.let {
            t?.fromPage = it
        }
        injector.getVariable(this, t, "target_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)?.let {
            t?.targetId = it
        }
        injector.getVariable(this, t, "show_invite_join", object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO)?.let {
            t?.showInviteJoinRoom = it
        }
        injector.getVariable(this, t, "need_padding_top", object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO)?.let {
            t?.needPaddingTop = it
        }

    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
