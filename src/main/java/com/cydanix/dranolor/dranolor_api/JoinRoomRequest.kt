/*
 * Registers the join-room condition callbacks on an ApiCallbacks builder; the success, error and
 * failure paths all end by clearing isJoinConditionLoading.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import app.errorhandling.ApiCallbacks

internal object JoinRoomRequest : (ApiCallbacks<CreateRoomConditionBean>) -> Unit {
    override fun invoke(configure: ApiCallbacks<CreateRoomConditionBean>) {
        configure.setOnSuccess(JoinSuccessCallback)
        configure.setOnError(JoinApiErrorCallback)
        configure.setOnFailure(JoinFailureCallback)
    }
}
