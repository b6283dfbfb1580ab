package com.cydanix.dranolor.dranolor_api

import app.route.Route2

import app.router2.Router
import account.CurrentUser
import api.ApiExceptionHandler
import api.request
import app.common2.AppState
import callback.ResultCallback
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.utils.DranoLorUtils
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.component.createConfirmDialog
import event.OpenGiftPanelEvent
import eventbus.EventBusUtils
import holder.DranoLorGlobalHolder
import log.LogProxy
import navigation.DialogLauncher.Companion.showDialog
import navigation.FragmentNavigator
import provider.LiveManagerProvider
import retrofit2.Call
import service.ServiceLocator
import app.text.isNullish

object DranoLorModule {

    fun requestDranoLorRoom(liveParams: LiveParamsBean?, call: Call<ResponseBaseBean<DranoLorRoom>>) {
        var params: LiveParamsBean? = liveParams
        call.request {
            onSuccess { _, room ->
                params?.room_id = room?.id?.toInt()
                if (room?.room_type != null) {
                    params?.room_type = room?.room_type
                }
                // Without a game card, mode 21 opens the friend room and any other mode opens the
                // public create page without the params.
                if (room?.ext?.game_card == null) {
                    // mode 21 进入好友房, 其他进入公开房创建页
                    if (params?.mode == 21) {
                        Router.route("/friend/live").addParameter("live_params", params).build()
                        return@onSuccess
                    }
                    Router.route("/public/live/create").build()
                } else {
                    // Switching a room into mode 21 while someone is on mic needs confirmation;
                    // the mode change and navigation run only inside the dialog's confirm action.
                    if (params?.mode == 21 && room?.mode != params?.mode) {
                        val member = room?.member_list?.firstOrNull { it.isInMic() }
                        // 有人在麦上时, 先弹框确认
                        if (member != null) {
                            FragmentNavigator.showDialog(createConfirmDialog {
                                enterLiveWithMode(room.id?.toIntOrNull(), params?.mode) {
                                    Router.route("/friend/live").addParameter("live_params", params).build()
                                }
                            })
                            return@onSuccess
                        }
                    }
                    // The mode is changed only for a living room; otherwise the page opens with
                    // the params unchanged.
                    if (params?.mode != room.mode && room.isLiving()) {
                        enterLiveWithMode(room.id?.toIntOrNull(), params?.mode) {
                            Router.route("/friend/live").addParameter("live_params", params).build()
                        }
                    } else {
                        Router.route("/friend/live").addParameter("live_params", params).build()
                    }
                }
            }
            // Errors are ignored, so no page opens.
            onError { _, _ -> }
            onFailure { _, e ->
                ApiExceptionHandler.handle(AppState.getContext(), e)
            }
        }
    }

    fun exitLiveRoom(callback: ResultCallback<Boolean>) {
        leaveLiveRoom({ success: Boolean, _: Any? ->
            callback.onResult(success)
        }, {
            // The second callback always reports success to the caller.
            callback.onResult(true)
        })
    }

    // ----------------------  进入房间 ---------------------------------------
    fun enterDranoLorRoomTask(request: Route2) = Runnable {
        // Does nothing while another entry is in progress or while the user is in a game.
        if (!isEntering()) {
            // 检测用户是否在游戏内
            if (!DranoLorGlobalHolder.isInGame()) {
                DranoLorUtils.prepare(AppState.getContext())
                var params: LiveParamsBean? = request.getObject("live_params", LiveParamsBean::class.java)
                val fromPage = request.getString("from_page")
                updateLiveParams(params)
                // 房间存在
                if (DranoLorGlobalHolder.roomInfo != null) {
                    // A room_id of 0 while the current user owns the current room means
                    // re-entering that room, so the switch-room branch is skipped and the id is
                    // filled in at the room_id == 0 step below.
                    if (!(params?.room_id == 0 && DranoLorGlobalHolder.roomInfo?.checkIsOwner(CurrentUser.getId()) == true)) {
                        // 进入不同直播间
                        if (DranoLorGlobalHolder.roomInfo?.id != params?.room_id.toString()) {
                            // Leaving a mode 21 room always goes through the leave dialog first;
                            // entry happens only after the exit callback runs.
                            if (DranoLorGlobalHolder.roomInfo?.id != params?.room_id.toString()
                                && DranoLorGlobalHolder.roomInfo?.mode == 21
                            ) {
                                showLeaveRoomDialog {
                                    exitIfInRoom { success, msg ->
                                        ServiceLocator.getService(LogProxy::class.java)?.i(
                                            TAG,
                                            "enterDranoLorRoom::id=${params?.room_id}::showLeaveRoomDialog::exitIfInRoom::success:$success,msg:$msg"
                                        )
                                        enterRoom(params, fromPage)
                                    }
                                }
                            } else if (fromPage != "PublicSendRingBoxEnterView") {
                                if (DranoLorGlobalHolder.roomInfo?.id != params?.room_id.toString()) {
                                    val my = DranoLorGlobalHolder.roomInfo?.getMemberById(CurrentUser.getId())
                                    // 用户在麦上时，需要再确认一次离开房间
                                    if (my != null && my.isInMic()
                                        && !isNullish(params?.come_from)
                                        && params?.come_from != "matched_tryst2"
                                    ) {
                                        exitRoomAction(params?.target_nickname) {
                                            exitIfInRoom { success, msg ->
                                                ServiceLocator.getService(LogProxy::class.java)?.i(
                                                    TAG,
                                                    "enterDranoLorRoom::id=${params?.room_id}::showLeaveRoomDialog::exitIfInRoom::success:$success,msg:$msg"
                                                )
                                                enterRoom(params, fromPage)
                                            }
                                        }
                                        // Returning here keeps the unconditional exit-and-enter
                                        // below from also running.
                                        return@Runnable
                                    }
                                }
                            }
                            exitIfInRoom { success, msg ->
                                ServiceLocator.getService(LogProxy::class.java)?.i(
                                    TAG,
                                    "enterDranoLorRoom::id=${params?.room_id}::exitIfInRoom::success:$success,msg:$msg"
                                )
                                enterRoom(params, fromPage)
                            }
                            // Without this return the code would fall through and enter a second
                            // time.
                            return@Runnable
                        }
                    }
                    // If the same room is already on screen, nothing is re-entered; only the gift
                    // panel opens, and only when a gift selection was passed.
                    if (FragmentNavigator.isFragmentShowing(null, PublicLiveFragment::class.java)
                        && DranoLorGlobalHolder.roomInfo?.id == params?.room_id.toString()
                    ) {
                        // 打开送礼弹框
                        val giftSelectInfo = params?.giftSelectInfo
                        if (giftSelectInfo != null) {
                            val event = OpenGiftPanelEvent()
                            event.setGiftSelectInfo(giftSelectInfo)
                            EventBusUtils.post(event)
                        }
                        return@Runnable
                    }
                    // roomId 为 0 时, 使用当前房间 id
                    if (params?.room_id == 0) {
                        // Falls back to 0 when the manager or its room info is unavailable.
                        params?.room_id = LiveManagerProvider.getDranoLorManager()?.getRoomInfo()?.id?.toInt() ?: 0
                    }
                    params?.n_type = 0
                    ServiceLocator.getService(LogProxy::class.java)?.i(
                        TAG,
                        "enterDranoLorRoom::id=${params?.room_id}::DranoLorGlobalHolder.roomInfo?.id:${DranoLorGlobalHolder.roomInfo?.id}"
                    )
                    enterRoom(params, fromPage)
                } else if (DranoLorGlobalHolder.roomInfo == null) {
                    ServiceLocator.getService(LogProxy::class.java)?.i(
                        TAG,
                        "enterDranoLorRoom::id=${params?.room_id}::DranoLorGlobalHolder.roomInfo == null"
                    )
                    // 房间为空, 先进入房间
                    enterRoom(params, fromPage)
                }
            }
        }
    }

    fun exitRoom() {
        exitIfInRoom { _: Boolean?, _: String? -> }
    }

    fun getGift(call: Call<ResponseBaseBean<Gift>>, callback: (Gift?) -> Unit) {
        call.request {
            onSuccess { _, gift ->
                callback(gift)
            }
            // A null gift signals an error; onFailure has no handler in this block.
            onError { _, _ ->
                callback(null)
            }
        }
    }
}
