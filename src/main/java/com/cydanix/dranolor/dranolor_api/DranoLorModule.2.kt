package com.cydanix.dranolor.dranolor_api

import android.text.TextUtils
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.common2.ToastUtils
import app.errorhandling.ApiCallbacks
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.event.ShowEvent
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.DranoLorRoomHolder
import app.router2.Router
import app.text.isNullish
import chat.event.ReadyEvent
import chat.event.RefreshEvent
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelNewUserTaskDialog
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import kotlin.jvm.internal.Ref

object DranoLorModule {

    private fun reportRoomEvent(
        pre: String?,
        post: String,
        type: String?,
        roomId: Int?,
        ext: Boolean
    ) {

    }

    fun logTag(): String {
        return DranoLorModule::class.java.simpleName
    }

    private fun handleTargetNotInRoom(params: LiveParamsBean?) {
    }


    private class BooleanPostCallback(private val cb: CallbackSlot<Boolean>) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            // Every value reaches the slot on the main thread, 50 ms after invoke, never
            // synchronously.
            ThreadUtils.runOnMainDelayed(50) {
                cb.dispatch(value)
            }
        }
    }

    private class JoinPublicLiveRequestBuilder(private val params: Ref.ObjectRef<LiveParamsBean>,
                                               private val fromPage: String?,
                                               private val roomIdCallback: CallbackSlot<Int?>) : (ApiCallbacks<DranoLorRoom?>) -> Unit {
        override fun invoke(request: ApiCallbacks<DranoLorRoom?>) {
            configureJoinRequest(request)
        }

        private fun configureJoinRequest(request: ApiCallbacks<DranoLorRoom?>) {
            request.onSuccess = onSuccess@{ call, room: DranoLorRoom? ->
                LogFacade.info(logTag(), "joinPublicLive :: targetId -> ${params.element?.target_id}")
                // The target check runs only when needCheckInRoom is true and target_id is
                // non-empty. If the target is not in member_list, or room is null, nothing is
                // routed and only ReadyEvent is posted.
                if (params.element?.needCheckInRoom == true && !params.element?.target_id.isNullish()) {
                    val targetMember = room?.member_list?.firstOrNull { it.id == params.element?.target_id }
                    if (targetMember == null) {
                        handleTargetNotInRoom(params.element)
                        EventBusHelper.post2(ReadyEvent())

                        return@onSuccess
                    }
                }
                // Only this branch skips ReadyEvent. Every other success, error and failure path
                // posts it.
                if (room?.isLiving == true) {
                    Router.route("/friend/live")
                        .addParameter(
                            "live_params", params.element?.apply {
                                // apply changes the caller's shared LiveParamsBean in place, so
                                // the room id from the response stays on params.element after
                                // routing.
                                room_id = room.id?.toInt()
                            }
                        )
                        .addParameter("from_page", fromPage)
                        .build()
                    if (!TextUtils.isEmpty(room.reset_title_toast)) {
                        ToastUtils.showTextToast(room.reset_title_toast)
                        EventBusHelper.post2(RefreshEvent())
                    }
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.M9))
                    EventBusHelper.post2(ReadyEvent())
                    // The callback gets the room id from the request params, not from the
                    // response, and 0 when none was set.
                    roomIdCallback.dispatch(params.element?.room_id ?: 0)
                }
            }

            request.onError = { call, result: ApiResult? ->
                EventBusHelper.post2(ReadyEvent())
            }

            request.onFailure = { call, throwable: Throwable? ->
                EventBusHelper.post2(ReadyEvent())
                ApiErrorHandler.showException(app.common2.AppState.context, throwable)
            }
        }
    }

    private class RoomMemberListRequestBuilder(private val params: Ref.ObjectRef<LiveParamsBean>) : (ApiCallbacks<List<MemberStateExtModel>?>) -> Unit {
        override fun invoke(request: ApiCallbacks<List<MemberStateExtModel>?>) {
            configureMemberListRequest(request)
        }

        private fun configureMemberListRequest(request: ApiCallbacks<List<MemberStateExtModel>?>) {
            request.onSuccess = { call, memberList: List<MemberStateExtModel>? ->
                if (!memberList.isNullOrEmpty()) {
                    val first = memberList.firstOrNull()
                    val roomId = first?.room?.room_id
                    // Only the first member's room is checked. Both null and 0 count as having no
                    // room.
                    if (roomId != null && roomId != 0) {
                        Router.route("/friend/live")
                            .addParameter(
                                "live_params", params.element?.apply {
                                    room_id = roomId
                                }
                            )
                            .build()
                    } else {
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.H9))
                    }
                    // The enter_room report is sent after routing or after the toast, and also on
                    // error and failure. It is skipped only when the list is null or empty.
                    reportRoomEvent(params.element?.title, "enter_room", params.element?.target_id, params.element?.room_id, false)
                }
            }
            request.onError = { call, result: ApiResult? ->
                reportRoomEvent(params.element?.title, "enter_room", params.element?.target_id, params.element?.room_id, false)
            }
            request.onFailure = { call, throwable: Throwable? ->
                reportRoomEvent(params.element?.title, "enter_room", params.element?.target_id, params.element?.room_id, false)
            }
        }
    }

    private class MatchRoomCallback(private val mode: Ref.IntRef, private val enterType: String?) : (MatchResultBean?) -> Unit {
        override fun invoke(bean: MatchResultBean?) {
            handleMatchResult(bean)
        }

        private fun handleMatchResult(bean: MatchResultBean?) {
            // The show-event is hidden first, so it is cleared on every outcome, including the
            // mode-24 early return.
            EventBusHelper.post2(ShowEvent(visibility = false))
            // A null id means no room matched, so a room is created. Otherwise the matched room is
            // joined with its own room_type.
            if (bean?.id == null) {
                LogFacade.info(logTag(), "getMatchRoom cb create: come_from:${bean?.come_from}")
                // mode 为 24 时只提示，不创建房间
                if (mode.element == 24) {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.c7))
                    return
                }

                Router.route("/live/create")
                    .addParameter(
                        "live_params", LiveParamsBean().apply {
                            n_type = 1
                            room_type = 20001
                            // The label is needed because LiveParamsBean has its own mode
                            // property, which would shadow the callback's mode inside apply.
                            mode = this@MatchRoomCallback.mode.element
                            come_from = bean?.come_from
                            enter_type = enterType
                        }
                    )
                    .build()
            } else {
                LogFacade.info(logTag(), "getMatchRoom cb join: come_from:${bean?.come_from}")
                //加入房间
                Router.route("/live/join")
                    .addParameter(
                        "live_params", LiveParamsBean().apply {
                            room_id = bean?.id
                            n_type = 1
                            room_type = bean?.room_type
                            come_from = bean?.come_from
                            enter_type = enterType
                        }
                    )
                    .build()
            }
        }
    }

    private class MemberIdsType : TypeToken<ArrayList<String?>?>()

    suspend fun openRoomLevelNewUserTaskDlgCoroutine() {
        try {
            // The id is null when there is no current room, and that null is still passed to the
            // request.
            val id = DranoLorRoomHolder.currentRoom?.id
            val response = NetworkManager.createService(DranoLorApi::class.java).getRoomNewUserTask(id)
            if (response != null) {
                val taskInfos = response.taskInfos
                // The dialog opens only when the response has at least one task.
                if (!taskInfos.isNullOrEmpty()) {
                    RoomLevelNewUserTaskDialog.show(response)
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the request or the dialog ends up here, so nothing propagates to
            // the caller.
            handleError(e, true)
        }
    }
}
