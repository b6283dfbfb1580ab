/*
 * Error callback for the getHeartTaskInfo request: it logs the error under the manager's log tag
 * and passes null to applyHeartTaskInfo.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import app.log2.LogFacade
import retrofit2.Call

internal class HeartTaskInfoErrorHandler(
    private val manager: DranoLorManager
) : (Call<ResponseBaseBean<DranoLorRoomMsg>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, result: ApiResult?) {
        LogFacade.info(manager.logTag, "getHeartTaskInfo: onError")
        // Both the call and the ApiResult are ignored, so every error reaches the manager as a
        // missing message.
        manager.applyHeartTaskInfo(null)
    }
}
