/*
 * Registers the create-room condition callbacks on an ApiCallbacks builder; the success, error and
 * failure paths all end by clearing isCreateConditionLoading.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import app.errorhandling.ApiCallbacks

internal object CreateRoomRequest : (ApiCallbacks<CreateRoomConditionBean>) -> Unit {
    override fun invoke(configure: ApiCallbacks<CreateRoomConditionBean>) {
        configure.setOnSuccess(CreateSuccessCallback)
        configure.setOnError(CreateApiErrorCallback)
        configure.setOnFailure(CreateFailureCallback)
    }
}
