/*
 * Reports a failed switchMic call through the view's sensorApiEvent, using the current room id,
 * the result's error text and a fixed self-target detail.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import app.dranolor.state.DranoLorState
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal class SwitchMicErrorCallback(
    private val view: PublicLiveHeartQuickMatchView,
) : Function2<ApiCall<ResponseBaseBean<String>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: ApiResult?) {
        // Both the room id and the error text fall back to empty when missing, so the event is
        // still sent.
        val roomId = DranoLorState.currentRoom?.id.orEmpty()
        view.sensorApiEvent(
            roomId,
            "switchMic",
            false,
            result?.error.orEmpty(),
            "targetId:self,type:0"
        )
    }
}
