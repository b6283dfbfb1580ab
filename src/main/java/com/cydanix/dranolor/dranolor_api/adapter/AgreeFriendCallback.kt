/*
 * Handles the response to an agree-friend request and ignores the call and the result. It
 * synchronously posts a pairing event for the current user and the member, then reports the mutual
 * click with a true flag.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import retrofit2.Call
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import chat.event.PairMessage
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember

internal class AgreeFriendCallback(
    private val adapter: ChatListAdapter,
    private val member: DranoLorMember?
) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    private fun onAgreeResponse(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // Either id falls back to an empty string when it is absent.
        EventBusHelper.postSync(PairMessage(adapter.getCurrentUserId() ?: "", member?.id ?: ""))
        // The room id is passed as null when there is no current room or its id is not numeric.
        LiveEventReporter.reportMutualClick(
            "AudioTrystTriadic",
            "agree_friend",
            member?.id ?: "",
            DranoLorState.currentRoom?.id?.toIntOrNull(),
            true
        )
    }

    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        onAgreeResponse(call, result)
    }
}
