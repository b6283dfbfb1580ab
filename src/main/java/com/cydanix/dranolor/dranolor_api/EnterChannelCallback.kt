/*
 * Reports the result code of joining a channel as a "zego_join_channel" analytics event, tagged
 * with channel id, room id and seat role; the callback's second argument is ignored.
 */
package com.cydanix.dranolor.dranolor_api

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.live.model.SeatRole
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import statistics.BaseEvent
import analytics.AnalyticsApi as EventTracker

class EnterChannelCallback(
    private val channelRoom: DranoLorRoom,
    private val room: DranoLorRoom?,
    private val role: SeatRole
) : (Int, Any?) -> Unit {
    override fun invoke(code: Int, arg: Any?) {
        reportZegoJoin(code)
    }

    private fun reportZegoJoin(code: Int) {
        // If the plugin lookup yields null, the let block is skipped and the event is silently
        // dropped.
        val analyticsApi: EventTracker? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.let { api ->
            val event = BaseEvent("zego_join_channel")
            event.put("channel_id", channelRoom.channel_id)
            // room is nullable, so room_id is put as null when no room was given.
            event.put("room_id", room?.id)
            event.put("role", role.toString())
            event.put("code", code)
            api.handleEvent(event)
        }
    }
}
