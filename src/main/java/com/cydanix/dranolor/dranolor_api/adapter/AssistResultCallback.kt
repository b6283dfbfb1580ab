/*
 * Handles a successful assist request by updating the shared packet-rain member: it marks the
 * member assisted and increments its assist count. It then redraws the whole list and posts an
 * assist-success event.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import retrofit2.Call
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import assist.AssistSuccessEvent
import com.cydanix.dranolor.dranolor_api.bean.packetrain.AssistResultInfo
import com.alrivio.core.common.api.ResponseBaseBean

internal class AssistResultCallback(private val adapter: ChatListAdapter) : Function2<Call<ResponseBaseBean<AssistResultInfo>>, AssistResultInfo?, Unit> {

    private fun onAssistResponse(call: Call<ResponseBaseBean<AssistResultInfo>>, info: AssistResultInfo?) {
        DranoLorState.packetRainMember?.assisted = true
        DranoLorState.packetRainMember?.let {
            // Counting starts from 0 when the count is null; the block is skipped entirely if
            // there is no packet-rain member.
            it.assisted_times = (DranoLorState.packetRainMember?.assisted_times ?: 0) + 1
        }
        adapter.notifyDataSetChanged()
        EventBusHelper.postSync(AssistSuccessEvent())
    }

    override fun invoke(call: Call<ResponseBaseBean<AssistResultInfo>>, info: AssistResultInfo?) {
        onAssistResponse(call, info)
    }
}
