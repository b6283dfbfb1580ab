/*
 * Success callback for getHeartTaskInfo that logs the message and forwards it to
 * applyHeartTaskInfo.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.api.ResponseBaseBean
import app.log2.LogFacade
import retrofit2.Call

internal class HeartTaskInfoSuccessHandler(
    private val manager: DranoLorManager
) : (Call<ResponseBaseBean<DranoLorRoomMsg>>, DranoLorRoomMsg?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg?) {
        LogFacade.info(manager.logTag, "getHeartTaskInfo onResponse:$msg")
        // The message may still be null here; the log then shows "null", and null goes to the
        // manager unchanged.
        manager.applyHeartTaskInfo(msg)
    }
}
