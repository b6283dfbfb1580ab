/*
 * A singleton keeps four timestamps from opening a live room and, when the room is shown, reports
 * their differences as durations to an analytics plugin. Callers record stages through
 * setTimestamps and then call reportRoomShow once the room appears. If any duration falls outside
 * 0 to 10000, or view creation ended after the show, an error event with the raw timestamps is
 * sent first. The first-show flag is cleared after every report, so only the first call in the
 * process reports true.
 */
package com.cydanix.dranolor.dranolor_api.utils

import analytics.AnalyticsApi
import statistics.BaseEvent
import app.text.isNullish
import app.analytics3.AnalyticsSdk

object LiveRoomTimeTracker {
    private var isFirstShow = true
    private var startAt = 0L
    private var responseAt = 0L
    private var viewCreateAt = 0L
    private var showAt = 0L
    /**
     * A null argument leaves the stored value unchanged, so stages can be recorded in separate
     * calls; values are never reset, so a later report reuses any stage not set again.
     */
    fun setTimestamps(startAt: Long? = null, responseAt: Long? = null, viewCreateAt: Long? = null, showAt: Long? = null) {
        startAt?.let {
            this.startAt = it
        }
        responseAt?.let {
            this.responseAt = it
        }
        viewCreateAt?.let {
            this.viewCreateAt = it
        }
        showAt?.let {
            this.showAt = it
        }
    }

    fun reportRoomShow(roomId: String?, mode: Int?, roomType: String?, nType: Int?, comeFrom: String?, referRoomId: String?, message: String? = null) {
        // For example, startAt 1000, responseAt 1300, viewCreateAt 1350 and showAt 1500 give api
        // 300, render 200, create view 50 and total 500, which passes the check.
        val apiCost = responseAt - startAt
        val renderCost = showAt - responseAt
        val createViewCost = viewCreateAt - responseAt
        val allCost = showAt - startAt
        // The check fails on any negative difference, any difference above 10000, or a view
        // created after the show.
        if (apiCost in 0..10000 && renderCost in 0..10000 && createViewCost in 0..10000 && allCost in 0..10000 && createViewCost <= renderCost) {
            // 正常
        } else {
            val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            if (plugin != null) {
                val trackAction = BaseEvent("error_time_record")
                if (!roomId.isNullish()) {
                    trackAction.put("room_id", roomId ?: "")
                }
                trackAction.put("start_at", startAt)
                trackAction.put("response_at", responseAt)
                trackAction.put("create_at", viewCreateAt)
                trackAction.put("show_at", showAt)
                plugin.handleEvent(trackAction)
            }
        }

        // The show event is sent whether or not the error event was.
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (plugin != null) {
            val trackAction = BaseEvent("show_live_room")
            if (!roomId.isNullish()) {
                trackAction.put("room_id", roomId ?: "")
            }
            mode?.apply {
                trackAction.put("mode", toString())
            }
            if (!roomType.isNullish()) {
                trackAction.put("room_type", roomType ?: "")
            }
            nType?.apply {
                trackAction.put("n_type", toString())
            }
            if (!message.isNullish()) {
                trackAction.put("message", message ?: "")
            }
            if (!comeFrom.isNullish()) {
                trackAction.put("come_from", comeFrom ?: "")
            }
            if (!referRoomId.isNullish()) {
                trackAction.put("refer_room_id", referRoomId ?: "")
            }
            trackAction.put("api_cost_long", apiCost)
            trackAction.put("render_cost_long", renderCost)
            trackAction.put("create_view_cost_long", createViewCost)
            trackAction.put("all_cost_long", allCost)
            trackAction.put("is_first_show_bool", isFirstShow)
            plugin.handleEvent(trackAction)
        }
        // The flag is cleared even when no plugin was found.
        isFirstShow = false
    }
}
