/*
 * Handles a Throwable failure of the follow-state request by reporting sensorFollow(false) to the
 * dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.alrivio.core.common.api.ResponseBaseBean

internal class FollowErrorCallback(
    private val dialog: PublicLiveTopMenuDialogV2,
) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        throwable: Throwable?,
    ) {
        // Room state is left unchanged and the dialog is not dismissed on this path.
        dialog.sensorFollow(false)
    }
}
