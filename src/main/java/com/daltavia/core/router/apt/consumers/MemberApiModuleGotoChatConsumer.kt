/*
 * Turns a member_id route into an open conversation using up to two asynchronous MemberApi calls.
 * It calls getChatInfo first, and calls sayHi only when that reply is unsuccessful or lacks a
 * conversation_id. Both paths end in openConversation, which is open and protected so a subclass
 * can change the page opened; the constructor's path parameter lets that subclass match another
 * route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.member.MemberApi
import app.route2.RoutingTask
import app.router2.Router
import app.text.isNullish
import com.cydanix.member.info.bean.ChatId
import routing.SchemaPatternConsumer

/**
 * "/member/chat" with "member_id": opens the conversation with that member, as the profile page's
 * say-hi button does: the existing chat (chat_info, type "Normal"), else a new one (say_hi from
 * "home").
 */
@Keep
open class MemberApiModuleGotoChatConsumer(path: String = "/member/chat") :
    SchemaPatternConsumer("", path) {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    private fun consumeCall(call: RoutingTask<*>) {
        val memberId = call.requireRoute().getString("member_id")
        if (memberId == null || memberId.isNullish()) {
            return
        }
        val api = NetworkManager.createService(MemberApi::class.java)
        api.getChatInfo(memberId, "Normal").async {
            onResponse { success, result ->
                val chat = result.data
                // Both the success flag and a non-nullish conversation_id are required. A
                // successful reply without an id still falls through to sayHi.
                if (success && !chat?.conversation_id.isNullish()) {
                    openConversation(chat)
                } else {
                    // Nested in the first callback, so sayHi starts only after getChatInfo
                    // answers. If getChatInfo fails outright, the outer onFailure runs and sayHi
                    // is never tried.
                    api.sayHi(memberId, "home").async {
                        onResponse { created, data ->
                            if (created) openConversation(data.data) else data.error?.let { ToastUtils.showTextToast(it) }
                        }
                        onFailure { e ->
                            ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                        }
                    }
                }
            }
            onFailure { e ->
                ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.getContext(), e))
            }
        }
    }

    /**
     * The chat may be null (from sayHi's data.data); conversation_id is then passed as null.
     */
    protected open fun openConversation(chat: ChatId?) {
        Router.route("/msg/conversation_detail")
            .addParameter("conversation_id", chat?.conversation_id)
            .addParameter("conversation_sync", true)
            .addParameter("from_page", "member_chat")
            .build()
    }
}
