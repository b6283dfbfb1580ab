/*
 * Failure callback for getHeartTaskInfo: it logs the failure and passes null to
 * applyHeartTaskInfo, like the error handler does.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.api.ResponseBaseBean
import app.log2.LogFacade
import retrofit2.Call

internal class HeartTaskInfoFailureHandler(
    private val manager: DranoLorManager
) : (Call<ResponseBaseBean<DranoLorRoomMsg>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, e: Throwable?) {
        LogFacade.info(manager.logTag, "getHeartTaskInfo: onFailure")
        // The Throwable is neither logged nor rethrown; only the fixed text is written.
        manager.applyHeartTaskInfo(null)
    }
}
