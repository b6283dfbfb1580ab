/*
 * Sets the handlers for a create-room condition request. On success it reads a party room id from
 * the response. A nonzero id means a room exists, and the user is sent either to a webview dialog
 * (when already in that room) or into that live room. After that the callback slot receives
 * whether a room id was found.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot
import app.config2.ConfigManager
import app.errorhandling.ApiCallbacks
import app.dranolor.state.DranoLorState
import network.ApiCall
import app.router2.Router
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.feature.config.bean.AppConfiguration

internal class CreateRoomCheckRequest(private val callback: CallbackSlot<Boolean>) :
    (ApiCallbacks<CreateRoomConditionBean>) -> Unit {
    override fun invoke(apiCallbacks: ApiCallbacks<CreateRoomConditionBean>) {
        apiCallbacks.setOnSuccess { _: ApiCall<ResponseBaseBean<CreateRoomConditionBean>>,
                                    data: CreateRoomConditionBean? ->
            val roomId: Int = (data?.partyRoom?.roomId ?: 0)
            if (roomId != 0) {
                val currentRoom: DranoLorRoom? =
                    DranoLorState.currentRoom
                // The current room keeps its id as a string, so the int is converted before the
                // comparison; a null current room never matches.
                if (currentRoom?.id == roomId.toString()) {
                    // 当前在本房间,跳转 starAnchorTaskUrl
                    val configuration =
                        ConfigManager.getActiveConfigPref().get() as AppConfiguration?
                    val cfg = configuration?.h5_common_cfg
                    // The room id goes straight after the configured task URL, so id 42 appends
                    // "room_id=42".
                    val url: String = cfg?.starAnchorTaskUrl + "room_id=" + roomId
                    Router.route("/webview_dialog").addParameter("url", url).build()
                } else {
                    // When the user is not in that room, they are sent into it as a live room.
                    val builder = Router.route("/friend/live")
                    val bean =
                        LiveParamsBean()
                    bean.room_id = roomId
                    // These parameters tell the live screen where the entry came from and that it
                    // should open the star task panel.
                    bean.n_type = 1
                    bean.come_from = "self_room"
                    bean.enter_type = "open_star_task_panel"
                    builder.addParameter("live_params", bean).build()
                }
            }
            // This runs after any routing and dispatches true only when a nonzero room id was
            // found.
            this@CreateRoomCheckRequest.callback.dispatch(roomId != 0)
        }
        apiCallbacks.setOnError { _: ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, _: ApiResult? ->
            // no-op
        }
        apiCallbacks.setOnFailure { _: ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, _: Throwable? ->
            // no-op
        }
    }
}
