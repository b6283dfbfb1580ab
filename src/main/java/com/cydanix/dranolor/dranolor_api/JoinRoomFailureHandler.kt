/*
 * Handles a thrown failure of the join-room request. It posts a ReadyEvent and logs the room id
 * and exception message, then reports the failed entry to the trackers. Last, it shows the error
 * to the user and clears DranoLorModule.isJoining.
 */
package com.cydanix.dranolor.dranolor_api

import retrofit2.Call
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import service.ServiceLocator
import chat.event.ReadyEvent
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.LiveParamsBean
import log.xlog.Logger

class JoinRoomFailureHandler(private val bean: LiveParamsBean?) :
    (Call<ResponseBaseBean<DranoLorRoom>>, Throwable?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<DranoLorRoom>>, p2: Throwable?) {
        handleFailure(p1, p2)
    }

    private fun handleFailure(call: Call<ResponseBaseBean<DranoLorRoom>>, e: Throwable?) {
        EventBusHelper.post2(ReadyEvent())
        ServiceLocator.getService(Logger::class.java)?.i(DranoLorModule.TAG, "realJoinRoom::id=${bean?.room_id},onFailure::exp=${e?.message}")
        // The room id is compared as a string, so a null bean gives "null". The failed entry goes
        // to LiveEventReporter only when that room is not the current one.
        if (DranoLorState.currentRoom?.id == "${bean?.room_id}") {
            // 在房间内，不上报
        } else {
            LiveEventReporter.reportEnterRoom("${bean?.room_id}", null, bean?.enter_type, DranoLorModule.getCurrentPage(), false, bean?.n_type, 10030)
        }
        TrackingReporter.reportEnterRoom("${bean?.room_id}", bean?.mode, bean?.room_type?.toString(), false, "${e}", bean?.come_from ?: bean?.enter_type)
        DranoLorModule.trackApiEvent("${bean?.room_id}", "joinRoom", false, "${e}", 10030)

        //1v1房间
        if (bean?.come_from in arrayOf("chat_connect_mic_small_dialog", "chat_connect_mic_big_dialog")) {
            LiveEventReporter.reportCustomEvent("alrivio_popup_click", JoinRoomTrackLambda(bean))
        }

        ApiErrorHandler.showException(AppState.getContext(), e)
        DranoLorModule.isJoining = false
    }
}
