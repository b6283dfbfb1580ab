/*
 * Handles an error response to the follow request by reporting an unsuccessful follow to the
 * dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class PublicLiveTopMenuDialogFollowError(private val dialog: PublicLiveTopMenuDialog) :
        (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(
            apiCall: ApiCall<ResponseBaseBean<Any>>,
            result: ApiResult?,
    ) {
        // Passing false to sensorFollow marks the operation as not succeeded; the call and result
        // are ignored.
        dialog.sensorFollow(false)
    }
}
