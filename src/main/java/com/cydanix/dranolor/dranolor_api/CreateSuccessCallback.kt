/*
 * Success handler for the create-room condition request.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal object CreateSuccessCallback : (ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, CreateRoomConditionBean?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, data: CreateRoomConditionBean?) {
        // data may be null and is passed on as is; the loading flag is cleared only after
        // handleCreateCondition returns.
        DranoLorModule.handleCreateCondition(data)
        DranoLorModule.isCreateConditionLoading = false
    }
}
