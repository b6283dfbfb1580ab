/*
 * Logs an ApiResult error from sending a chat message at error level under a fixed tag.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.log2.LogFacade
import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object LogChatResultCallback : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        apiResult: ApiResult?,
    ) {
        // A null result is printed as the text null.
        LogFacade.e("PublicLiveTopMenuDbg", "sendChatMessage ::\nresult = $apiResult")
    }
}
