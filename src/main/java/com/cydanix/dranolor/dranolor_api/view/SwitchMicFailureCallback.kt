/*
 * Reports a thrown switchMic failure as unsuccessful through sensorApiEvent, with the throwable's
 * toString as the message; a null throwable yields the text "null".
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import app.dranolor.state.DranoLorState
import com.alrivio.core.common.api.ResponseBaseBean

internal class SwitchMicFailureCallback(
    private val view: PublicLiveHeartQuickMatchView,
) : Function2<ApiCall<ResponseBaseBean<String>>, Throwable?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, e: Throwable?) {
        val roomId = DranoLorState.currentRoom?.id.orEmpty()
        view.sensorApiEvent(
            roomId,
            "switchMic",
            false,
            e.toString(),
            "targetId:self,type:0"
        )
    }
}
