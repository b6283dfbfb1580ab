/*
 * Handles an intent linking to a live room: logged-out users get a login toast, and a matching
 * link routes to /live/join with live parameters.
 */
package com.cydanix.home

import android.content.Intent
import com.alrivio.core.common.data.live.LiveParamsBean
import app.auth5.AuthManager
import app.common2.ToastUtils
import locale.getString2
import app.router2.Router

class LiveRoomDeepLinkHandler(private val intent: Intent?) : () -> Unit {
    override fun invoke() {
        if (!AuthManager.isLoggedIn()) {
            ToastUtils.showTextToast(getString2(R.string.home_common_login_tips).toString())
            return
        }
        val data = intent?.data
        // Scheme, host and path must all match, and any other URI, or a null intent or data, is
        // ignored without feedback.
        if (data != null && data.scheme == "exampleapp" && data.host == "app.example" && data.path == "/video_live/play_room") {
            val roomIdParam = data.getQueryParameter("roomId")
            // A missing or non-numeric roomId, such as "abc", gives a null room_id, and the route
            // is still built.
            val roomId = roomIdParam?.toIntOrNull()
            val liveParams = LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                come_from = "outside_link"
            }
            Router.route("/live/join")
                .addParameter("live_params", liveParams)
                .build()
        }
    }
}
