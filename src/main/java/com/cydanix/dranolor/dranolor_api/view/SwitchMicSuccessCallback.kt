/*
 * Reports a successful switchMic call through sensorApiEvent with an empty message and the same
 * self-target detail as the failure paths; the returned string is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import app.dranolor.state.DranoLorState
import com.alrivio.core.common.api.ResponseBaseBean

internal class SwitchMicSuccessCallback(
    private val view: PublicLiveHeartQuickMatchView,
) : Function2<ApiCall<ResponseBaseBean<String>>, String?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, t: String?) {
        val roomId = DranoLorState.currentRoom?.id.orEmpty()
        view.sensorApiEvent(
            roomId,
            "switchMic",
            true,
            "",
            "targetId:self,type:0"
        )
    }
}
