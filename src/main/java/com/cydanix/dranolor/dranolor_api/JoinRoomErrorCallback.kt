/*
 * Handles a failed join-room request for the room described by the LiveParamsBean. It posts a
 * ReadyEvent, logs the failure code and reacts to three specific error codes, then sends
 * enter-room failure reports and clears DranoLorModule.isJoining. The class is itself a function
 * of (call, result), so invoke just forwards to onError. When result is null, the code-specific
 * branches are skipped and the reports fall back to 0, null or an empty string.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.LiveParamsBean
import chat.event.ReadyEvent
import chat.event.StatusCodeEvent
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import log.xlog.Logger
import network.ApiCall
import app.router2.Router
import service.ServiceLocator

/**
 * 加入房间错误回调
 */
class JoinRoomErrorCallback(
    private val bean: LiveParamsBean
) : (ApiCall<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit {

    override operator fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, result: ApiResult?) {
        onError(call, result)
    }

    fun onError(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, result: ApiResult?) {
        EventBusHelper.post(ReadyEvent())
        val logger = ServiceLocator.getService(
            Logger::class.java
        )
        logger?.info(
            DranoLorModule.TAG,
            "realJoinRoom::id=" + bean.room_id.toString() + ",onError::code=" + (if (result != null) result.code else null)
        )
        // The codes are checked as separate ifs, but one result can match at most one of 8011,
        // 10011 or 504002.
        if (result != null && result.code == 8011) {
            DranoLorModule.handleRoomConflict(bean)
        }
        if (result != null && result.code == 10011) {
            EventBusHelper.post(StatusCodeEvent(10011))
        }
        if (result != null && result.code == 504002) {
            // For 504002 the forbidden route gets the error text, preferring result.error and
            // falling back to result.errmsg.
            Router.route("/both/audio/forbidden")
                .addParameter("error", if (result.error != null) result.error else result.errmsg)
                .build()
        }
        val state: DranoLorState? = DranoLorState
        // The LiveEventReporter failure report is sent only when DranoLorState has no current room
        // or its id differs from this room_id. For example, room_id 42 while already in room "42"
        // skips it, but the TrackingReporter call below still runs.
        if (state?.currentRoom == null || state.currentRoom
                ?.id != bean.room_id.toString()
        ) {
            LiveEventReporter.reportEnterRoom(
                bean.room_id.toString(),
                null,
                bean.enter_type,
                DranoLorModule.getCurrentPage(),
                false,
                bean.n_type,
                if (result != null) result.code else 0
            )
        }
        // The reason passed is result.error if present, else the numeric code as a string, and
        // null with no result. The source is come_from, falling back to enter_type.
        TrackingReporter.reportEnterRoom(
            bean.room_id.toString(),
            bean.mode,
            if (bean.room_type != null) bean.room_type.toString() else null,
            false,
            if (result != null) if (result.error != null) result.error else result.code.toString() else null,
            if (bean.come_from != null) bean.come_from else bean.enter_type
        )
        DranoLorModule.trackApiEvent(
            bean.room_id.toString(),
            "joinRoom",
            false,
            if (result != null && result.error != null) result.error else "",
            if (result != null) result.code else 0
        )
        // Joins started from either connect-mic dialog also log a popup click with
        // mutual_click_is_success false; the success callback logs the same event with true.
        if (arrayOf<String>(
                "chat_connect_mic_small_dialog",
                "chat_connect_mic_big_dialog"
            ).contains(bean.come_from)
        ) {
            LiveEventReporter.sensorsEvent(
                "alrivio_popup_click"
            ) {
                put("title", "1v1_call")
                put("button_content", "accept")
                put("mutual_click_is_success", false)
                put(
                    "attachment_id",
                    if (bean.attachment_id != null) bean.attachment_id else ""
                )
            }
        }
        // Reset after every report, so the flag stays set while all the handling above runs.
        DranoLorModule.isJoining = false
    }
}
