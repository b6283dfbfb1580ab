/*
 * Handles a successful join-room response. For a public live room it updates shared state, sends
 * enter-room reports and a timestamp, then navigates to a PublicLiveFragment built from the
 * response and the LiveParamsBean. For any other or null response it shows an unsupported-room
 * toast and reports a failed enter. As in the error callback, invoke forwards to onResponse. All
 * of this runs only while AppState.isInBackground is true; on either branch
 * DranoLorModule.isJoining is cleared at the end.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.os.SystemClock
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.utils.LiveRoomTimeTracker
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import app.common2.AppState
import app.common2.ToastUtils
import chat.event.StatusCodeEvent
import app.event.EventBusHelper
import app.exposure.ExposureReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import log.xlog.Logger
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import network.ApiCall
import dranolor.report.DranoLorReporter
import service.ServiceLocator
import app.lorsafen.LorsaFenManager

/**
 * 加入房间成功回调
 */
class JoinRoomSuccessCallback(
    private val bean: LiveParamsBean,
    private val fromPage: String?
) : (ApiCall<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit {

    override operator fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, response: DranoLorRoom?) {
        onResponse(call, response)
    }

    fun onResponse(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, response: DranoLorRoom?) {
        // The whole flow is gated on AppState.isInBackground being true. When it is false, the
        // method only resets isJoining in the final else branch.
        if (AppState.isInBackground) {
            // This code-less StatusCodeEvent is posted before the room type is examined, so it
            // goes out for supported and unsupported responses alike.
            EventBusHelper.post(StatusCodeEvent())
            LorsaFenManager.log(DranoLorModule.TAG + " realJoinRoom onResponse " + response?.isPublicLiveRoomType())
            // A null response falls into the unsupported branch, because isPublicLiveRoomType is
            // called only on a non-null response.
            if (response != null && response.isPublicLiveRoomType()) {
                val state: DranoLorState? = DranoLorState
                // The same guard as in the error callback: the timestamp update, recommendId copy,
                // LiveEventReporter report and exposure report happen only when the user is not
                // already in this room_id.
                if (state?.currentRoom == null || state.currentRoom
                        ?.id != bean.room_id.toString()
                ) {
                    state?.updateTimestamp()
                    if (state != null) {
                        state.recommendId = bean.recommendId
                    }
                    LiveEventReporter.reportEnterRoom(
                        response.id.toString(),
                        response.getSensorRoomType(),
                        bean.enter_type,
                        DranoLorModule.getCurrentPage(),
                        true,
                        bean.n_type
                    )
                    // The exposure event is built and sent on the IO dispatcher inside a
                    // GlobalScope coroutine started with launchSafe. The launch does not block, so
                    // the navigation below proceeds without waiting for it.
                    GlobalScope.launchSafe {
                        withContext(Dispatchers.IO) {
                            val sensorsEvent =
                                DranoLorReporter.buildEnterReport(
                                    bean.recommendId,
                                    bean.come_from ?: "",
                                    response
                                )
                            ExposureReporter.reportExposure(sensorsEvent)
                        }
                    }
                }
                // Unlike the guarded reports above, this tracking report is sent even when the
                // user is already in the room. The comeFrom value falls back to enter_type when
                // come_from is null.
                TrackingReporter.reportEnterRoom(
                    response.id.toString(),
                    response.mode,
                    if (response.room_type != null) response.room_type.toString() else null,
                    true, comeFrom = if (bean.come_from != null) bean.come_from else bean.enter_type
                )
                // The response time comes from elapsedRealtime, a monotonic clock that wall-clock
                // changes do not affect.
                LiveRoomTimeTracker.setTimestamps(responseAt = SystemClock.elapsedRealtime())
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
                        put("mutual_click_is_success", true)
                        put(
                            "attachment_id",
                            if (bean.attachment_id != null) bean.attachment_id else ""
                        )
                    }
                }
                // If a PublicLiveFragment is already showing but is not the current fragment, the
                // back stack is popped to that class name before the new fragment is pushed.
                if (NavigationManager.isFragmentShowing(
                        null,
                        PublicLiveFragment::class.java
                    ) && NavigationManager.getCurrentFragment() !is PublicLiveFragment
                ) {
                    NavigationManager.popBackStackTo(PublicLiveFragment::class.java.getName())
                }
                // The fragment gets its inputs only through the arguments Bundle, including the
                // whole response as room_info and the whole bean as liveParamsBean. Null optional
                // fields get defaults: n_type 0, notify_friend false, s_sud_game_id 0 and
                // s_sud_game_type -1, the last taken from gameTy before toInt.
                NavigationManager.navigateTo(FragmentNavBuilder().apply {
                    val fragment = PublicLiveFragment()
                    val args = Bundle()
                    args.putString("room_id", response.id)
                    args.putString("token", bean.token)
                    args.putInt("n_type", bean.n_type ?: 0)
                    args.putBoolean(
                        "notify_friend",
                        bean.notify_friend ?: false
                    )
                    args.putSerializable("room_info", response)
                    args.putString("from_page", fromPage)
                    args.putSerializable("gold_pig", bean.gold_pig)
                    args.putString("come_from", bean.come_from)
                    args.putString("refer_room_id", bean.refer_room_id)
                    args.putString("target_id", bean.target_id)
                    args.putString("enter_type", bean.enter_type)
                    args.putLong("s_sud_game_id", bean.sudGameId ?: 0)
                    args.putInt(
                        "s_sud_game_type", (bean.gameTy ?: -1).toInt()
                    )
                    args.putString("password", bean.password)
                    args.putBoolean("isAutoOnMic", bean.isAutoOnMic)
                    args.putSerializable("h5_game_info", bean.h5GameBean)
                    args.putSerializable("liveParamsBean", bean)
                    fragment.arguments = args
                    this.fragment = fragment
                    enabled = false
                })
                val logger = ServiceLocator.getService(
                    Logger::class.java
                )
                logger?.info(
                    DranoLorModule.TAG,
                    "realJoinRoom::id=" + bean.room_id.toString() + "::onResponse::success"
                )
            } else {
                // Unsupported or null responses show a localized toast and do not navigate.
                ToastUtils.showTextToast(
                    LocaleManager.getString(StringRes.UNSUPPORTED_ROOM_TYPE)
                )
                val state: DranoLorState? = DranoLorState
                if (state?.currentRoom == null || state.currentRoom
                        ?.id != bean.room_id.toString()
                ) {
                    state?.updateTimestamp()
                    // With a null response, response?.id.toString() yields the text "null", so the
                    // reports still receive a room id string.
                    LiveEventReporter.reportEnterRoom(
                        response?.id.toString(),
                        response?.getSensorRoomType(),
                        bean.enter_type,
                        DranoLorModule.getCurrentPage(),
                        false,
                        bean.n_type
                    )
                    // The failure reason names the room mode, or ends in the text null when mode
                    // is absent, e.g. "not surpport room mode :null".
                    TrackingReporter.reportEnterRoom(
                        response?.id.toString(),
                        response?.mode,
                        if (response?.room_type != null) response.room_type.toString() else null,
                        false,
                        "not surpport room mode :" + (if (response?.mode != null) response.mode.toString() else null)
                    )
                }
                val logger = ServiceLocator.getService(
                    Logger::class.java
                )
                logger?.info(
                    DranoLorModule.TAG,
                    "realJoinRoom::id=" + bean.room_id.toString() + "::onResponse::false::toast::not support new room type"
                )
            }
            // The API event is tracked as successful with an empty error string whether or not the
            // room type was supported.
            DranoLorModule.trackApiEvent(
                response?.id.toString(),
                "joinRoom",
                true,
                ""
            )
            // isJoining is cleared on both branches of the outer background check, so the join
            // never stays marked in progress after this callback returns normally.
            DranoLorModule.isJoining = false
        } else {
            DranoLorModule.isJoining = false
        }
    }
}
