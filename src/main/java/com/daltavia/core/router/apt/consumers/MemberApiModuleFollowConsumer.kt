/*
 * Reads member_id from the route and builds a JSON body from it. It posts that body asynchronously
 * through MemberApi.followMember and reports the outcome as a toast. The toast is the localized
 * success text, the server's error text on an unsuccessful reply, or an ApiErrorHandler message
 * when the request itself fails.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import app.member.MemberApi
import app.route2.RoutingTask
import app.text.isNullish
import baseres.BaseStringRes
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import routing.SchemaPatternConsumer

/**
 * "/member/follow" with "member_id": follows that member (members' follow call, type 1 = follow, as
 * the profile page's follow button sends it).
 */
@Keep
class MemberApiModuleFollowConsumer :
    SchemaPatternConsumer("", "/member/follow") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    private fun consumeCall(call: RoutingTask<*>) {
        val memberId = call.requireRoute().getString("member_id")
        // A null or nullish id returns before any request, so no toast appears.
        if (memberId == null || memberId.isNullish()) {
            return
        }
        // JSONObject.quote adds the surrounding quotes and escapes the id, so the body stays valid
        // JSON. For example, an id of 42 gives {"target_id":"42", "type":1}.
        val json = "{\"target_id\":${JSONObject.quote(memberId)}, \"type\":1}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        NetworkManager.createService(MemberApi::class.java)
            .followMember(body)
            .async {
                onResponse { success, data ->
                    if (success) {
                        ToastUtils.showTextToast(LocaleManager.getString(BaseStringRes.follow_success).toString())
                    } else {
                        // An unsuccessful reply without error text shows nothing.
                        data.error?.let { ToastUtils.showTextToast(it) }
                    }
                }
                onFailure { e ->
                    ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }
    }
}
