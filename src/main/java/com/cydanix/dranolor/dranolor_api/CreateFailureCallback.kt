/*
 * Failure handler for the create-room condition request: the throwable is dropped and only
 * DranoLorModule.isCreateConditionLoading is cleared, as on the success and error paths.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal object CreateFailureCallback : (ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<CreateRoomConditionBean>>, failure: Throwable?) {
        DranoLorModule.isCreateConditionLoading = false
    }
}
