/*
 * Reads member_id and an optional source from the route and calls MemberApi.sayHi asynchronously.
 * On success it opens the conversation detail page for the returned conversation. An unsuccessful
 * reply shows the server's error text, and a failed request shows an ApiErrorHandler message.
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
import routing.SchemaPatternConsumer

/**
 * "/member/say_hi" with "member_id" (and "source", default "home"): says hi to that member (chats
 * say_hi) and opens the conversation the server returns; a refusal shows the server's message.
 */
@Keep
class MemberApiModuleGotoMemberSayHiConsumer :
    SchemaPatternConsumer("", "/member/say_hi") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    private fun consumeCall(call: RoutingTask<*>) {
        val route = call.requireRoute()
        val memberId = route.getString("member_id")
        // A null or nullish member id returns before any request, so nothing is opened or shown.
        if (memberId == null || memberId.isNullish()) {
            return
        }
        // The source parameter falls back to "home" when the route does not carry one.
        NetworkManager.createService(MemberApi::class.java)
            .sayHi(memberId, route.getString("source", "home"))
            .async {
                onResponse { success, data ->
                    if (success) {
                        // The conversation_id comes from data.data and is passed as null when the
                        // reply carries no data.
                        Router.route("/msg/conversation_detail")
                            .addParameter("conversation_id", data.data?.conversation_id)
                            .addParameter("conversation_sync", true)
                            .addParameter("from_page", "member_say_hi")
                            .build()
                    } else {
                        // An unsuccessful reply without error text shows no toast.
                        data.error?.let { ToastUtils.showTextToast(it) }
                    }
                }
                onFailure { e ->
                    ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }
    }
}
