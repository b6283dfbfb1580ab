/*
 * Error handler for the join-room condition request: it ignores the ApiResult and only clears
 * DranoLorModule.isJoinConditionLoading, so the flag does not stay set after an error.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal object JoinApiErrorCallback : (ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, result: ApiResult?) {
        DranoLorModule.isJoinConditionLoading = false
    }
}
