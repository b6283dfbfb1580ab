/*
 * Reports the mutual-click event, then routes to the live page with the invite's room id and
 * password and n_type set to 1.
 */
package com.cydanix.msg.msg_api.conversation

import analytics2.AnalyticsTracker
import com.cydanix.msg.msg_common.msg.bean.BothAudioInviteBean
import com.alrivio.core.common.data.live.LiveParamsBean
import app.router2.Router

class JoinLiveAction(private val fragment: ConversationFragment) : (BothAudioInviteBean?) -> Unit {
    override fun invoke(entity: BothAudioInviteBean?) {
        // A null entity is still reported as an unsuccessful click and still routes with null room
        // fields.
        AnalyticsTracker.instance.trackEvent("alrivio_mutual_click", MutualClickSensorAction(entity, fragment))
        Router.route("/friend/live").addParameter(
            "live_params",
            LiveParamsBean().apply {
                room_id = entity?.room_id
                password = entity?.password
                n_type = 1
            }).build()
    }
}
