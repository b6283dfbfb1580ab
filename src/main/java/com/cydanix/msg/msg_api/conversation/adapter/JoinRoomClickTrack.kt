/*
 * Builds a click event for joining a room from the message detail avatar and sends it to the
 * analytics plugin. The two ids are fixed at construction, and the two flags come from each call.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

/**
 * 加入房间 - 点击埋点
 */
internal class JoinRoomClickTrack(private val mutualObjectId: Int,
                                  private val attachmentId: Int,
                ) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(v1: Boolean, v2: Boolean) {
        this.trackJoinClick(v1, v2)
    }

    private fun trackJoinClick(v1: Boolean, v2: Boolean) {
        val sensorsEvent = BaseEvent("alrivio_mutual_click")
        sensorsEvent.put("title", "msg_detail")
        sensorsEvent.put("element_content", "join_room")
        sensorsEvent.put("mutual_object_id", mutualObjectId)
        sensorsEvent.put("attachment_id", attachmentId)
        // v1 and v2 are passed through unchanged as the a and b content fields.
        sensorsEvent.put("element_content_a", v1)
        sensorsEvent.put("element_content_b", v2)
        sensorsEvent.put("element_content_c", "avatar")
        // If no AnalyticsApi plugin is registered, findPlugin returns null and the event is not
        // sent.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(sensorsEvent)
    }
}
