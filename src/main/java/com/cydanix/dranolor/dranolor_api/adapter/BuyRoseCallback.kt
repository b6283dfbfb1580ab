/*
 * Handles an agree-friend response by reporting the mutual click with a false flag. On code 50101
 * it also toasts the server's error text and routes to the rose purchase dialog, titled
 * AudioTrystTriadic.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import retrofit2.Call
import app.dranolor.state.DranoLorState
import app.common2.ToastUtils
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember

internal class BuyRoseCallback(
    private val member: DranoLorMember?
) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    private fun onAgreeResponse(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // Reporting comes before the code check, so every response is reported, including one with
        // a null result.
        LiveEventReporter.reportMutualClick(
            "AudioTrystTriadic",
            "agree_friend",
            member?.id ?: "",
            DranoLorState.currentRoom?.id?.toIntOrNull(),
            false
        )
        // 50101: not enough roses, offer the purchase dialog
        if (result != null && result.code == 50101) {
            ToastUtils.showTextToast(result.error)
            Router.route("/pay/buy_rose_dialog")
                .addParameter("title", "AudioTrystTriadic").build()
        }
    }

    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        onAgreeResponse(call, result)
    }
}
