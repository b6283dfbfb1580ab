/*
 * Handles an ApiResult error of the follow-state request by reporting sensorFollow(false) to the
 * dialog, which is not dismissed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal class FollowFailureCallback(
    private val dialog: PublicLiveTopMenuDialogV2,
) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        apiResult: ApiResult?,
    ) {
        dialog.sensorFollow(false)
    }
}
